/*
 * Registers the mod's one item, the backtank-powered physics staff, and a creative tab that shows
 * it. Both use deferred registers that the constructor attaches to the mod event bus. The tab's
 * icon and contents read the item holder inside lambdas, so the item is only looked up once
 * registration has run.
 */
package com.ixtaro.physicsstaff;

import com.ixtaro.physicsstaff.item.BacktankPhysicsStaffItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(PhysicsStaffMod.MOD_ID)
public final class PhysicsStaffMod {
    public static final String MOD_ID = "physics_staff";

    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, MOD_ID);
    /**
     * The stack size is 1. The holder's get() is also used by the GUI render mixin to pick out
     * this staff by identity comparison.
     */
    public static final DeferredHolder<Item, BacktankPhysicsStaffItem> PHYSICS_STAFF =
            ITEMS.register("physics_staff", () -> new BacktankPhysicsStaffItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1)));

    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, MOD_ID);
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PHYSICS_STAFF_TAB =
            CREATIVE_TABS.register("physics_staff", PhysicsStaffMod::createCreativeTab);

    public PhysicsStaffMod(IEventBus modBus, ModContainer container) {
        // Attaching both registers to the mod bus is what binds the holders during registration;
        // if this were skipped they would stay unbound and every get() call on them would fail.
        ITEMS.register(modBus);
        CREATIVE_TABS.register(modBus);
    }

    private static CreativeModeTab createCreativeTab() {
        return CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.physics_staff"))
                .icon(() -> new ItemStack(PHYSICS_STAFF.get()))
                .displayItems((parameters, output) -> output.accept(new ItemStack(PHYSICS_STAFF.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS))
                .build();
    }
}
