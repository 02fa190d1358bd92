/*
 * Wraps GuiGraphics item rendering so that only the physics staff's model is clipped to its 16x16
 * slot; every other item goes straight to the original call. The slot corners are transformed by
 * the current pose matrix, then scaled into window pixels. A scissor box is enabled before the
 * original render and disabled after it.
 */
package com.ixtaro.physicsstaff.mixin.client;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.ixtaro.physicsstaff.PhysicsStaffMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4fc;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin {
    @Shadow
    @Final
    private PoseStack pose;

    @WrapMethod(method = "renderItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;IIII)V")
    private void physicsStaff$clipInventoryModel(
            LivingEntity entity,
            Level level,
            ItemStack stack,
            int x,
            int y,
            int seed,
            int guiOffset,
            Operation<Void> original) {
        boolean staff = stack.getItem() == PhysicsStaffMod.PHYSICS_STAFF.get();
        if (staff) {
            // Clip the staff model to its 16x16 slot, in window pixels
            Window window = Minecraft.getInstance().getWindow();
            float scale = (float) window.getGuiScale();
            Matrix4fc matrix = this.pose.last().pose();
            Vector3f topLeft = matrix.transformPosition(new Vector3f(x, y, 0));
            Vector3f bottomRight = matrix.transformPosition(new Vector3f(x + 16, y + 16, 0));
            // Multiplying by the GUI scale converts GUI units to framebuffer pixels. At scale 2, a
            // slot at x=10 starts at pixel 20 and spans 32 pixels.
            topLeft.mul(scale);
            bottomRight.mul(scale);

            int scissorWidth = (int) (bottomRight.x - topLeft.x);
            int scissorHeight = (int) (bottomRight.y - topLeft.y);
            // Scissor coordinates start from the bottom-left corner, so y is flipped. With a
            // window height of 480, topLeft.y of 40 and a scissor height of 32, the box starts at
            // 480-40-32=408.
            RenderSystem.enableScissor((int) topLeft.x, window.getHeight() - (int) topLeft.y - scissorHeight, scissorWidth, scissorHeight);
        }

        original.call(entity, level, stack, x, y, seed, guiOffset);

        if (staff) {
            RenderSystem.disableScissor();
        }
    }
}
