// Stand-in: Minecraft's creative tab and its builder
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public Component title;
    public Supplier<ItemStack> icon;
    private BiConsumer<Object, BiConsumer<ItemStack, TabVisibility>> generator;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }

    public CreativeModeTab title(Component title) {
        this.title = title;
        return this;
    }

    public CreativeModeTab icon(Supplier<ItemStack> icon) {
        this.icon = icon;
        return this;
    }

    public CreativeModeTab displayItems(BiConsumer<Object, BiConsumer<ItemStack, TabVisibility>> generator) {
        this.generator = generator;
        return this;
    }

    public CreativeModeTab build() { return this; }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Reruns the generator on each call, passing null parameters; Minecraft caches the list
        // built by buildContents.
        generator.accept(null, (stack, visibility) -> items.add(stack));
        return items;
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }
}
