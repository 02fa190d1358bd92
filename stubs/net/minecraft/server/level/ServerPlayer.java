// Stand-in: Minecraft's server player
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, UUID id, ItemStack[] equipment) {
        super(id, equipment);
        this.server = server;
    }

    /**
     * The server's level, not the player's own dimension.
     */
    public ServerLevel serverLevel() { return server.level; }
}
