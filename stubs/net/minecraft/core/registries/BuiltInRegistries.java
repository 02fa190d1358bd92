// Stand-in: Minecraft's built-in registries
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
    /**
     * Empty at start, without vanilla items.
     */
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>();
}
