// Stand-in: Minecraft's item
package net.minecraft.world.item;

public class Item {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    /**
     * Always false; Minecraft shows the bar for damaged stacks.
     */
    public boolean isBarVisible(ItemStack stack) { return false; }

    public int getBarWidth(ItemStack stack) { return 0; }

    public int getBarColor(ItemStack stack) { return 0; }

    public static class Properties {
        public Rarity rarity = Rarity.COMMON;
        public int maxStackSize = 64;

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
