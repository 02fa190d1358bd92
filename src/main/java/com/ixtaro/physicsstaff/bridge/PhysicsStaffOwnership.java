/*
 * Lets the staff mixins query a handler's lock state and keep its per-sub-level owner map through
 * one shared cast type.
 */
package com.ixtaro.physicsstaff.bridge;

import java.util.UUID;

public interface PhysicsStaffOwnership {
    boolean physicsStaff$isLocked(UUID id);

    void physicsStaff$setOwner(UUID id, UUID owner);

    void physicsStaff$clearOwner(UUID id);

    void physicsStaff$loadOwner(UUID id, UUID owner);
}
