/*
 * Wraps Create's backtank helpers to check whether a player holds the physics staff and whether an
 * entity carries backtanks with air, and to spend that air one unit at a time; each call re-reads
 * the tank list, so no state is kept between calls.
 */
package com.ixtaro.physicsstaff.power;

import com.ixtaro.physicsstaff.PhysicsStaffMod;
import com.simibubi.create.content.equipment.armor.BacktankUtil;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class BacktankPower {
    private BacktankPower() {
    }

    /**
     * The main hand is checked first, and a staff in either hand counts.
     */
    public static boolean isHoldingCustomStaff(Player player) {
        return player.getMainHandItem().getItem() == PhysicsStaffMod.PHYSICS_STAFF.get()
                || player.getOffhandItem().getItem() == PhysicsStaffMod.PHYSICS_STAFF.get();
    }

    public static List<ItemStack> chargedBacktanks(LivingEntity entity) {
        return BacktankUtil.getAllWithAir(entity);
    }

    public static boolean hasChargedBacktank(LivingEntity entity) {
        return !chargedBacktanks(entity).isEmpty();
    }

    // Drains one unit from the first charged backtank; returns whether that tank still has air left.
    public static boolean consumeOneAir(LivingEntity entity) {
        List<ItemStack> tanks = chargedBacktanks(entity);
        if (tanks.isEmpty()) {
            return false;
        }
        // Only the first tank in the list is drained, so which tank empties first follows the
        // list's order.
        ItemStack selected = tanks.getFirst();
        BacktankUtil.consumeAir(entity, selected, 1);
        // False here means only that this tank ran dry, even if other tanks still hold air.
        return BacktankUtil.hasAirRemaining(selected);
    }
}
