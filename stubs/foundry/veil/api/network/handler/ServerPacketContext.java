// Stand-in: Veil's server packet context
package foundry.veil.api.network.handler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public record ServerPacketContext(ServerPlayer player) implements PacketContext {
    public Level level() { return player.serverLevel(); }
}
