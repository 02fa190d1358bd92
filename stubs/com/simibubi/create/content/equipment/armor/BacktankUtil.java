// Stand-in: Create's backtank utilities
package com.simibubi.create.content.equipment.armor;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class BacktankUtil {
    public static final Item BACKTANK = new Item(new Item.Properties().stacksTo(1));
    public static final int CAPACITY = 900;

    public static boolean hasAirRemaining(ItemStack backtank) { return backtank.air > 0; }

    public static List<ItemStack> getAllWithAir(LivingEntity entity) {
        // Only the chest slot and this backtank item count; Create gathers air tanks from all worn
        // armor and added sources.
        ItemStack chest = entity.equipment[2];
        return chest.getItem() == BACKTANK && hasAirRemaining(chest) ? List.of(chest) : List.of();
    }

    public static void consumeAir(LivingEntity entity, ItemStack backtank, int amount) {
        backtank.air = Math.max(0, backtank.air - amount);
    }

    // A backtank-powered tool's bar: the local player's air, red when empty to green when full
    public static boolean isBarVisible(ItemStack stack, int usesPerTank) { return localAir() > 0; }

    public static int getBarWidth(ItemStack stack, int usesPerTank) { return Math.round(13f * localAir() / CAPACITY); }

    public static int getBarColor(ItemStack stack, int usesPerTank) {
        int green = 255 * localAir() / CAPACITY;
        return (255 - green) << 16 | green << 8;
    }

    private static int localAir() {
        return getAllWithAir(Minecraft.getInstance().player).stream().mapToInt(tank -> tank.air).sum();
    }
}
