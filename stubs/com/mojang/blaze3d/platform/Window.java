// Stand-in: Minecraft's window
package com.mojang.blaze3d.platform;

public record Window(double getGuiScale, int getHeight) {
}
