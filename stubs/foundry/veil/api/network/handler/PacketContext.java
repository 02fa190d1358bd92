// Stand-in: Veil's packet context
package foundry.veil.api.network.handler;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface PacketContext {
    Player player();

    Level level();
}
