/*
 * Adds backtank rules to the lock action of the staff action packet, working with the server
 * handler through the PhysicsStaffOwnership cast. At HEAD it records whether the sender holds this
 * mod's staff and whether the sub-level was already locked, then refuses a new lock if there is no
 * charged backtank. At TAIL it compares the lock state after the original handler ran: a fresh
 * lock made with this staff is recorded as owned by the sender, and any other outcome drops the
 * owner entry.
 */
package com.ixtaro.physicsstaff.mixin.server;

import com.ixtaro.physicsstaff.bridge.PhysicsStaffOwnership;
import com.ixtaro.physicsstaff.power.BacktankPower;

import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffAction;
import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffServerHandler;
import dev.simulated_team.simulated.network.packets.physics_staff.PhysicsStaffActionPacket;

import foundry.veil.api.network.handler.PacketContext;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PhysicsStaffActionPacket.class, remap = false)
public abstract class PhysicsStaffActionPacketMixin {
    @Shadow
    @Final
    protected PhysicsStaffAction action;

    @Shadow
    @Final
    protected UUID subLevel;

    @Shadow
    @Final
    protected Vector3d location;

    /**
     * This flag and the next one carry state from HEAD to TAIL on the same packet instance. A call
     * cancelled at HEAD returns before the TAIL injection runs, so TAIL never sees that case.
     */
    @Unique
    private boolean physicsStaff$customStaffAction;

    @Unique
    private boolean physicsStaff$wasLocked;

    @Inject(method = "handle", at = @At("HEAD"), cancellable = true, remap = false)
    private void physicsStaff$requireBacktank(PacketContext context, CallbackInfo ci) {
        Player player = context.player();
        if (this.action != PhysicsStaffAction.LOCK) {
            return;
        }

        this.physicsStaff$customStaffAction = BacktankPower.isHoldingCustomStaff(player);
        var handler = PhysicsStaffServerHandler.get((ServerLevel) context.level());
        // Captured before the original handler runs, so that TAIL can tell whether this packet is
        // the one that created the lock.
        this.physicsStaff$wasLocked = ((PhysicsStaffOwnership) handler).physicsStaff$isLocked(this.subLevel);
        if (this.physicsStaff$customStaffAction
                && !this.physicsStaff$wasLocked
                && !BacktankPower.hasChargedBacktank(player)) {
            player.displayClientMessage(Component.translatable("message.physics_staff.requires_charged_backtank"), true);
            ci.cancel();
        }
    }

    @Inject(method = "handle", at = @At("TAIL"), remap = false)
    private void physicsStaff$recordOwner(PacketContext context, CallbackInfo ci) {
        if (this.action != PhysicsStaffAction.LOCK) {
            return;
        }

        PhysicsStaffOwnership ownership = (PhysicsStaffOwnership) PhysicsStaffServerHandler.get((ServerLevel) context.level());
        if (this.physicsStaff$customStaffAction
                && !this.physicsStaff$wasLocked
                && ownership.physicsStaff$isLocked(this.subLevel)) {
            ownership.physicsStaff$setOwner(this.subLevel, context.player().getUUID());
        } else {
            ownership.physicsStaff$clearOwner(this.subLevel);
        }
    }
}
