// Stand-in: Minecraft's client main: loads a mod, plays typed commands
package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderSystem;
import com.simibubi.create.content.equipment.armor.BacktankUtil;
import dev.simulated_team.simulated.content.physics_staff.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    private final Minecraft minecraft = new Minecraft();
    private final PhysicsStaffClientHandler staff = new PhysicsStaffClientHandler();
    private final Set<String> subLevels = new TreeSet<>();
    private String shown = "";

    public Main() {
        UUID id = UUID.randomUUID();
        ItemStack[] equipment = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};
        minecraft.player = new LocalPlayer(id, equipment);
        // Client and server players share one equipment array, so changes show on both sides at
        // once; Minecraft keeps separate inventories synced by packets.
        minecraft.server.getPlayerList().put(id, new ServerPlayer(minecraft.server, id, equipment));
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        boot(args[0]);
        // Reads commands from standard input; Minecraft's main parses launch options.
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(new Main()::run);
    }

    public static void boot(String modClass) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        // Builds only the named mod class; NeoForge finds @Mod classes itself.
        Class.forName(modClass).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
        // One RegisterEvent for all registries; NeoForge posts one per registry.
        modBus.post(new RegisterEvent());
    }

    public void run(String command) {
        String[] words = command.split(" ");
        ItemStack[] equipment = minecraft.player.equipment;
        ServerLevel level = minecraft.server.level;
        PhysicsStaffServerHandler handler = PhysicsStaffServerHandler.get(level);
        try {
            switch (words[0]) {
                case "give" -> BuiltInRegistries.CREATIVE_MODE_TAB.values().forEach(tab -> {
                    equipment[0] = tab.getDisplayItems().getFirst();
                    System.out.println("tab " + tab.title.key() + ", icon " + tab.icon.get() + ": " + tab.getDisplayItems() + ", held " + equipment[0]);
                });
                case "tank" -> {
                    int air = Integer.parseInt(words[1]);
                    (equipment[2] = new ItemStack(BacktankUtil.BACKTANK)).air = air;
                }
                case "lock", "drag" -> {
                    subLevels.add(words[1]);
                    staff.lookedAt = subLevel(words[1]);
                    staff.onItemUsed(words[0].equals("lock") ? PhysicsStaffAction.LOCK : PhysicsStaffAction.START_DRAG);
                }
                case "tick" -> {
                    for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
                        staff.tick();
                        level.gameTime++;
                        handler.tick();
                        report();
                    }
                }
                case "save" -> {
                    CompoundTag saved = handler.save(new CompoundTag(), null);
                    // Saving only swaps in a new level with the same game time and the saved tag,
                    // without disk or a new server.
                    level = minecraft.server.level = new ServerLevel(minecraft.server, level.getGameTime());
                    level.savedData = PhysicsStaffServerHandler.create(level, saved, null);
                }
                case "bar" -> {
                    Item item = equipment[0].getItem();
                    System.out.printf("bar visible %s, width %d, colour %06x%n", item.isBarVisible(equipment[0]), item.getBarWidth(equipment[0]), item.getBarColor(equipment[0]));
                }
                case "render" -> {
                    new GuiGraphics().renderItem(equipment[0], Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    System.out.println("then scissor " + RenderSystem.scissor);
                }
                default -> System.out.println("unknown command: " + command);
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            System.out.println("missing or wrong: " + command);
        }
        report();
    }

    private static UUID subLevel(String name) { return UUID.nameUUIDFromBytes(name.getBytes()); }

    // Prints the state when it changed
    private void report() {
        PhysicsStaffServerHandler handler = PhysicsStaffServerHandler.get(minecraft.server.level);
        UUID dragged = handler.getDragged(minecraft.player.getUUID());
        String state = "air " + minecraft.player.equipment[2].air
                + ", locked " + subLevels.stream().filter(name -> handler.isLocked(subLevel(name))).toList()
                + ", dragging " + subLevels.stream().filter(name -> subLevel(name).equals(dragged)).toList();
        if (!state.equals(shown)) {
            System.out.println(shown = state);
        }
    }
}
