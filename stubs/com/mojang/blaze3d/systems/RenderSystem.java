// Stand-in: Minecraft's render system: the scissor box
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static String scissor = "none";

    public static void enableScissor(int x, int y, int width, int height) {
        scissor = "x=" + x + " y=" + y + " w=" + width + " h=" + height;
    }

    public static void disableScissor() { scissor = "none"; }
}
