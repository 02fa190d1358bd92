// Stand-in: Minecraft's GUI graphics
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public void renderItem(ItemStack stack, int x, int y) {
        renderItem(Minecraft.getInstance().player, null, stack, x, y, 0, 0);
    }

    private void renderItem(LivingEntity entity, Level level, ItemStack stack, int x, int y, int seed, int guiOffset) {
        // Only prints the stack and scissor; Minecraft's draws the item.
        System.out.println("drew " + stack + " in scissor " + RenderSystem.scissor);
    }
}
