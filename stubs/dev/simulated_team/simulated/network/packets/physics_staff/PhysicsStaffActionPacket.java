// Stand-in: Simulated's physics staff action packet
package dev.simulated_team.simulated.network.packets.physics_staff;

import dev.simulated_team.simulated.content.physics_staff.*;
import foundry.veil.api.network.handler.PacketContext;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import org.joml.Vector3d;

public class PhysicsStaffActionPacket {
    protected final PhysicsStaffAction action;
    protected final UUID subLevel;
    protected final Vector3d location;

    public PhysicsStaffActionPacket(PhysicsStaffAction action, UUID subLevel, Vector3d location) {
        this.action = action;
        this.subLevel = subLevel;
        this.location = location;
    }

    public void handle(PacketContext context) {
        if (action == PhysicsStaffAction.LOCK) {
            PhysicsStaffServerHandler.get((ServerLevel) context.level()).toggleLock(subLevel);
        }
    }
}
