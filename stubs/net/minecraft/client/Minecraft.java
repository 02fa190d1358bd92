// Stand-in: Minecraft's client
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public final MinecraftServer server = new MinecraftServer();
    /**
     * Always scale 2, height 480; Minecraft's window tracks its size.
     */
    private final Window window = new Window(2, 480);

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }
}
