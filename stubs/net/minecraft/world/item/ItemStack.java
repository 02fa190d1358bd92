// Stand-in: Minecraft's item stack
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()));

    // Create's backtank air, a data component
    public int air;
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    public String toString() { return BuiltInRegistries.ITEM.getKey(item); }
}
