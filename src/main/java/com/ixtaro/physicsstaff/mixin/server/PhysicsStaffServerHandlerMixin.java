/*
 * Adds backtank-powered lock ownership to the staff server handler, as a map from sub-level id to
 * owner id, exposed through PhysicsStaffOwnership. After every handler tick, entries whose lock is
 * gone are dropped. Locks whose owner is offline, fails the backtank check or cannot pay air are
 * toggled and dropped. save writes the map under its own key and create reads it back, so
 * ownership survives a reload.
 */
package com.ixtaro.physicsstaff.mixin.server;

import com.ixtaro.physicsstaff.bridge.PhysicsStaffOwnership;
import com.ixtaro.physicsstaff.power.BacktankPower;

import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffServerHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PhysicsStaffServerHandler.class, remap = false)
public abstract class PhysicsStaffServerHandlerMixin implements PhysicsStaffOwnership {
    @Unique
    private static final String POWERED_LOCKS_TAG = "physics_staff_backtank_locks";
    @Unique
    private static final String SUBLEVEL_TAG = "SubLevel";
    @Unique
    private static final String OWNER_TAG = "Owner";

    /**
     * Maps sub-level id to the owning player's id. It is created at the end of the constructor.
     */
    @Unique
    private Map<UUID, UUID> physicsStaff$owners;

    @Shadow
    @Final
    private Map<UUID, ?> locks;

    @Shadow
    private ServerLevel level;

    @Shadow
    public abstract void toggleLock(UUID id);

    @Inject(method = "<init>(Lnet/minecraft/world/level/LevelAccessor;)V", at = @At("TAIL"), remap = false)
    private void physicsStaff$initializeOwners(LevelAccessor ignoredLevel, CallbackInfo ci) {
        this.physicsStaff$owners = new HashMap<>();
    }

    @Override
    public boolean physicsStaff$isLocked(UUID id) {
        // Lock state comes only from the handler's own locks map; the owner map is never
        // consulted.
        return this.locks.containsKey(id);
    }

    @Override
    public void physicsStaff$setOwner(UUID id, UUID owner) {
        this.physicsStaff$owners.put(id, owner);
        this.physicsStaff$markDirty();
    }

    @Override
    public void physicsStaff$clearOwner(UUID id) {
        // Only an actual removal marks the data dirty, so clearing an id with no owner costs no
        // save.
        if (this.physicsStaff$owners.remove(id) != null) {
            this.physicsStaff$markDirty();
        }
    }

    @Override
    public void physicsStaff$loadOwner(UUID id, UUID owner) {
        // Used while loading, so unlike setOwner it does not mark the data dirty.
        this.physicsStaff$owners.put(id, owner);
    }

    @Unique
    private void physicsStaff$markDirty() {
        ((PhysicsStaffServerHandler) (Object) this).setDirty(true);
    }

    @Inject(method = "tick", at = @At("TAIL"), remap = false)
    private void physicsStaff$drainBacktanks(CallbackInfo ci) {
        if (this.level == null || this.physicsStaff$owners.isEmpty()) {
            return;
        }

        // Air is drawn once every 20 ticks
        boolean deductAir = this.level.getGameTime() % 20L == 0L;
        // The online and backtank checks below run on every tick; only the air charge waits for
        // deductAir. For example, game time 40 charges air and game time 41 does not.
        Iterator<Map.Entry<UUID, UUID>> iterator = this.physicsStaff$owners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, UUID> entry = iterator.next();
            UUID subLevelId = entry.getKey();
            if (!this.locks.containsKey(subLevelId)) {
                // The explicit iterator allows removal during the walk. A lock released elsewhere
                // simply loses its owner here.
                iterator.remove();
                this.physicsStaff$markDirty();
                continue;
            }

            ServerPlayer owner = this.level.getServer().getPlayerList().getPlayer(entry.getValue());
            // An offline owner and a failed backtank check both end the lock. Only an online owner
            // gets the message.
            if (owner == null || !BacktankPower.hasChargedBacktank(owner)) {
                this.toggleLock(subLevelId);
                iterator.remove();
                this.physicsStaff$markDirty();
                if (owner != null) {
                    physicsStaff$notifyDepleted(owner);
                }
                continue;
            }

            // A false result from consumeOneAir ends the lock the same way. Here the owner is
            // known to be online, so a message is always sent.
            if (deductAir && !BacktankPower.consumeOneAir(owner)) {
                this.toggleLock(subLevelId);
                iterator.remove();
                this.physicsStaff$markDirty();
                physicsStaff$notifyDepleted(owner);
            }
        }
    }

    @Unique
    private static void physicsStaff$notifyDepleted(ServerPlayer player) {
        player.displayClientMessage(Component.translatable("message.physics_staff.lock_released"), true);
    }

    @Inject(method = "save", at = @At("RETURN"), remap = false)
    private void physicsStaff$saveOwners(CompoundTag tag, HolderLookup.Provider registries, CallbackInfoReturnable<CompoundTag> cir) {
        // Each entry becomes a compound holding SubLevel and Owner UUIDs, added to the tag the
        // original save returned.
        ListTag owners = new ListTag();
        for (Map.Entry<UUID, UUID> entry : this.physicsStaff$owners.entrySet()) {
            CompoundTag ownerTag = new CompoundTag();
            ownerTag.putUUID(SUBLEVEL_TAG, entry.getKey());
            ownerTag.putUUID(OWNER_TAG, entry.getValue());
            owners.add(ownerTag);
        }
        cir.getReturnValue().put(POWERED_LOCKS_TAG, owners);
    }

    @Inject(method = "create", at = @At("RETURN"), remap = false)
    private static void physicsStaff$loadOwners(ServerLevel level, CompoundTag tag, HolderLookup.Provider registries, CallbackInfoReturnable<PhysicsStaffServerHandler> cir) {
        PhysicsStaffOwnership ownership = (PhysicsStaffOwnership) cir.getReturnValue();
        // getList returns an empty list when the key is missing, so data saved without owners
        // loads with an empty map.
        ListTag owners = tag.getList(POWERED_LOCKS_TAG, Tag.TAG_COMPOUND);
        for (Tag owner : owners) {
            // Entries missing either UUID are skipped instead of failing the load.
            if (owner instanceof CompoundTag ownerTag && ownerTag.hasUUID(SUBLEVEL_TAG) && ownerTag.hasUUID(OWNER_TAG)) {
                ownership.physicsStaff$loadOwner(ownerTag.getUUID(SUBLEVEL_TAG), ownerTag.getUUID(OWNER_TAG));
            }
        }
    }
}
