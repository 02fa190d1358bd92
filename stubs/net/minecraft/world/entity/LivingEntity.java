// Stand-in: Minecraft's living entity
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    // main hand, off hand, chest
    public final ItemStack[] equipment;

    public LivingEntity(ItemStack[] equipment) { this.equipment = equipment; }

    public ItemStack getMainHandItem() { return equipment[0]; }

    public ItemStack getOffhandItem() { return equipment[1]; }
}
