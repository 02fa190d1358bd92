/*
 * On the client, blocks a drag start when the local player holds this mod's staff but fails the
 * charged-backtank check, and shows a translated action-bar message instead. Other staff actions,
 * and drags with any other staff, pass through untouched.
 */
package com.ixtaro.physicsstaff.mixin.client;

import com.ixtaro.physicsstaff.power.BacktankPower;

import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffAction;
import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffClientHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PhysicsStaffClientHandler.class, remap = false)
public abstract class PhysicsStaffClientHandlerMixin {
    @Inject(method = "onItemUsed", at = @At("HEAD"), cancellable = true, remap = false)
    private void physicsStaff$blockUnpoweredDrag(PhysicsStaffAction action, CallbackInfo ci) {
        if (action != PhysicsStaffAction.START_DRAG) {
            return;
        }
        // The local player is null while no world is loaded; in that case nothing is blocked.
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null
                && BacktankPower.isHoldingCustomStaff(player)
                && !BacktankPower.hasChargedBacktank(player)) {
            player.displayClientMessage(Component.translatable("message.physics_staff.requires_charged_backtank"), true);
            // Cancelling at HEAD means none of onItemUsed runs for this drag start.
            ci.cancel();
        }
    }
}
