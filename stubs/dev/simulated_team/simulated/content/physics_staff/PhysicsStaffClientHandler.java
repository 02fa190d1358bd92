// Stand-in: Simulated's physics staff client handler
package dev.simulated_team.simulated.content.physics_staff;

import dev.simulated_team.simulated.network.packets.physics_staff.*;
import foundry.veil.api.network.handler.ServerPacketContext;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import org.joml.Vector3d;

public class PhysicsStaffClientHandler {
    public UUID lookedAt;
    private UUID dragging;

    public void onItemUsed(PhysicsStaffAction action) {
        if (action == PhysicsStaffAction.LOCK) {
            new PhysicsStaffActionPacket(action, lookedAt, new Vector3d()).handle(toServer());
        } else {
            dragging = lookedAt;
            new PhysicsStaffDragPacket(dragging).handle(toServer());
        }
    }

    // The held button sends the drag each tick, until the server drops it
    public void tick() {
        ServerPacketContext server = toServer();
        if (dragging != null && dragging.equals(PhysicsStaffServerHandler.get(server.player().serverLevel()).getDragged(server.player().getUUID()))) {
            new PhysicsStaffDragPacket(dragging).handle(server);
        } else {
            dragging = null;
        }
    }

    private static ServerPacketContext toServer() {
        Minecraft minecraft = Minecraft.getInstance();
        return new ServerPacketContext(minecraft.server.getPlayerList().getPlayer(minecraft.player.getUUID()));
    }
}
