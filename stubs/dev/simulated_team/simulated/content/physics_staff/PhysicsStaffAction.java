// Stand-in: Simulated's physics staff actions
package dev.simulated_team.simulated.content.physics_staff;

public enum PhysicsStaffAction {
    LOCK, START_DRAG
}
