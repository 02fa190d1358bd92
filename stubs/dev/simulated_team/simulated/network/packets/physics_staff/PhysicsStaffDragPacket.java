// Stand-in: Simulated's physics staff drag packet
package dev.simulated_team.simulated.network.packets.physics_staff;

import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffServerHandler;
import foundry.veil.api.network.handler.ServerPacketContext;
import java.util.UUID;

public record PhysicsStaffDragPacket(UUID subLevel) {
    public void handle(ServerPacketContext context) {
        PhysicsStaffServerHandler.get(context.player().serverLevel()).drag(context.player().getUUID(), subLevel);
    }
}
