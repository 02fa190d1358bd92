// Stand-in: Simulated's physics staff server handler: locks and drags
package dev.simulated_team.simulated.content.physics_staff;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class PhysicsStaffServerHandler {
    private final Map<UUID, Boolean> locks = new HashMap<>();
    private final Map<UUID, UUID> drags = new HashMap<>();
    private ServerLevel level;

    public PhysicsStaffServerHandler(LevelAccessor level) { this.level = (ServerLevel) level; }

    public static PhysicsStaffServerHandler get(ServerLevel level) {
        if (level.savedData == null) {
            level.savedData = new PhysicsStaffServerHandler(level);
        }
        return (PhysicsStaffServerHandler) level.savedData;
    }

    public static PhysicsStaffServerHandler create(ServerLevel level, CompoundTag tag, HolderLookup.Provider registries) {
        PhysicsStaffServerHandler handler = new PhysicsStaffServerHandler(level);
        ((List<UUID>) tag.getOrDefault("Locks", List.of())).forEach(id -> handler.locks.put(id, true));
        return handler;
    }

    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.put("Locks", new ArrayList<>(locks.keySet()));
        return tag;
    }

    public void tick() {
    }

    public void toggleLock(UUID id) {
        if (locks.remove(id) == null) {
            locks.put(id, true);
        }
        setDirty(true);
    }

    public boolean isLocked(UUID id) { return locks.containsKey(id); }

    public void drag(UUID player, UUID subLevel) { drags.put(player, subLevel); }

    public UUID getDragged(UUID player) { return drags.get(player); }

    public void stopDragging(UUID player) { drags.remove(player); }

    // The level saves all its data
    public void setDirty(boolean dirty) {
    }
}
