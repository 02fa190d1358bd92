// Stand-in: Minecraft's server level
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /**
     * One slot, not Minecraft's named data storage.
     */
    public Object savedData;
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long gameTime) {
        this.server = server;
        this.gameTime = gameTime;
    }

    public MinecraftServer getServer() { return server; }
}
