// Stand-in: Simulated's physics staff
package dev.simulated_team.simulated.content.physics_staff;

import net.minecraft.world.item.Item;

public class PhysicsStaffItem extends Item {
    public PhysicsStaffItem(Item.Properties properties) { super(properties); }
}
