/*
 * On the server, refuses staff drag packets from a player who holds this mod's staff but fails the
 * charged-backtank check. It ends that player's drag, shows a translated action-bar message and
 * cancels the rest of the packet handling.
 */
package com.ixtaro.physicsstaff.mixin.server;

import com.ixtaro.physicsstaff.power.BacktankPower;

import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffServerHandler;
import dev.simulated_team.simulated.network.packets.physics_staff.PhysicsStaffDragPacket;

import foundry.veil.api.network.handler.ServerPacketContext;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PhysicsStaffDragPacket.class, remap = false)
public abstract class PhysicsStaffDragPacketMixin {
    @Inject(method = "handle", at = @At("HEAD"), cancellable = true, remap = false)
    private void physicsStaff$requireBacktank(ServerPacketContext context, CallbackInfo ci) {
        ServerPlayer player = context.player();
        if (BacktankPower.isHoldingCustomStaff(player) && !BacktankPower.hasChargedBacktank(player)) {
            // Ending the drag as well as dropping the packet releases a drag that began while the
            // check still passed.
            PhysicsStaffServerHandler.get(player.serverLevel()).stopDragging(player.getUUID());
            player.displayClientMessage(Component.translatable("message.physics_staff.requires_charged_backtank"), true);
            ci.cancel();
        }
    }
}
