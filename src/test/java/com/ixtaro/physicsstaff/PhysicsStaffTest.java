/*
 * Boots the mod once, then plays Main's text commands and checks what they print. Main prints its
 * state line of air, locks and drags only when that line changed, so the expected strings hold
 * just the changes. Each test's own Main brings a new player, server and level, while the
 * registries filled at boot stay shared.
 */
package com.ixtaro.physicsstaff;

import static org.junit.jupiter.api.Assertions.*;

import com.ixtaro.physicsstaff.item.BacktankPhysicsStaffItem;
import dev.simulated_team.simulated.content.physics_staff.*;
import java.io.*;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class PhysicsStaffTest {
    static {
        assertDoesNotThrow(() -> Main.boot(PhysicsStaffMod.class.getName()));
    }

    private static final String REFUSED = "says message.physics_staff.requires_charged_backtank\n";
    private static final String RELEASED = "says message.physics_staff.lock_released\n";

    private final Main game = new Main();

    private String play(String... commands) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Main reports only to System.out, so the stream is swapped while the commands run.
        System.setOut(new PrintStream(out));
        for (String command : commands) {
            game.run(command);
        }
        System.setOut(console);
        return out.toString();
    }

    @Test
    void registersTheStaffAndItsTab() {
        Item staff = BuiltInRegistries.ITEM.get("physics_staff:physics_staff");
        assertTrue(staff instanceof BacktankPhysicsStaffItem && staff.properties.rarity == Rarity.EPIC && staff.properties.maxStackSize == 1);
        assertTrue(play("give").startsWith("tab itemGroup.physics_staff, icon physics_staff:physics_staff: [physics_staff:physics_staff]"));
    }

    @Test
    void locksOnAirAndDrainsItAcrossASaveUntilReleased() {
        assertTrue(play("give", "lock a", "tank 2", "lock a").endsWith(REFUSED + "air 2, locked [], dragging []\nair 2, locked [a], dragging []\n"));
        // Air falls by one only after 20 ticks, counted across the save, and the lock survives the
        // save.
        assertEquals("air 1, locked [a], dragging []\n", play("tick 19", "save", "tick 1"));
        assertEquals(RELEASED + "air 0, locked [], dragging []\n", play("tick 20"));
    }

    @Test
    void releasesOnlyLiveOwnedLocksOfOwnersWithoutAirOrOffline() {
        assertTrue(play("give", "tank 3", "lock a", "tank 0", "tick 1").endsWith(RELEASED + "air 0, locked [], dragging []\n"));
        play("tank 3", "lock a");
        // Unlocks a outside the staff, so the next tick has nothing to release and prints no
        // message.
        PhysicsStaffServerHandler.get(Minecraft.getInstance().server.level).toggleLock(UUID.nameUUIDFromBytes("a".getBytes()));
        assertEquals("air 0, locked [], dragging []\n", play("tank 0", "tick 1"));
        play("tank 3", "lock a", "tank 0", "lock a");
        Minecraft.getInstance().player.equipment[0] = new ItemStack(new PhysicsStaffItem(new Item.Properties()));
        play("lock a", "give", "tank 3", "lock b");
        Minecraft.getInstance().server.getPlayerList().clear();
        // a, last locked with the plain Simulated staff, stays; b goes once its owner is off the
        // player list, though air remains.
        assertEquals("air 3, locked [a], dragging []\n", play("tick 1"));
    }

    @Test
    void dragsOnlyOnAir() {
        play("give");
        ItemStack[] hands = Minecraft.getInstance().player.equipment;
        // Moves the staff to the off hand, which still drives the refusals and the drag.
        hands[1] = hands[0];
        hands[0] = ItemStack.EMPTY;
        assertEquals(REFUSED + "air 5, locked [], dragging []\n"
                + "air 5, locked [], dragging [b]\nair 0, locked [], dragging [b]\n" + REFUSED + "air 0, locked [], dragging []\n", play("drag b", "tank 5", "drag b", "tank 0", "tick 1"));
    }

    @Test
    void barShowsTheAir() {
        // round(13 × 450 / 900) = round(6.5) = 7.
        assertTrue(play("give", "bar", "tank 450", "bar").matches("(?s).*bar visible false.*bar visible true, width 7, .*"));
    }

    @Test
    void clipsOnlyTheStaffToItsSlot() {
        assertTrue(play("render 10 20").contains(" in scissor none\nthen scissor none"));
        // At scale 2 and height 480: x = 10 × 2 = 20, y = 480 − (20 + 16) × 2 = 408, size 16 × 2 =
        // 32.
        assertTrue(play("give", "render 10 20").contains(" in scissor x=20 y=408 w=32 h=32\nthen scissor none"));
    }
}
