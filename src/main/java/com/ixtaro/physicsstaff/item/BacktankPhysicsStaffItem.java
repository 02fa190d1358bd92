/*
 * A physics staff whose item bar is driven by backtank air rather than item damage. Each of its
 * three bar hooks (visibility, width and colour) passes the stack and a uses count of 1 to
 * Create's BacktankUtil and returns that result unchanged.
 */
package com.ixtaro.physicsstaff.item;

import com.simibubi.create.content.equipment.armor.BacktankUtil;

import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class BacktankPhysicsStaffItem extends PhysicsStaffItem {
    private static final int BACKTANK_POWERED_USES = 1;

    public BacktankPhysicsStaffItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return BacktankUtil.isBarVisible(stack, BACKTANK_POWERED_USES);
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        return BacktankUtil.getBarWidth(stack, BACKTANK_POWERED_USES);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return BacktankUtil.getBarColor(stack, BACKTANK_POWERED_USES);
    }
}
