// Stand-in: Minecraft's integrated server
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    /**
     * One level, unlike Minecraft's dimensions.
     */
    public ServerLevel level = new ServerLevel(this, 0);
    private final PlayerList players = new PlayerList();

    public PlayerList getPlayerList() { return players; }
}
