// Stand-in: Minecraft's player
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final UUID id;

    public Player(UUID id, ItemStack[] equipment) {
        super(equipment);
        this.id = id;
    }

    public UUID getUUID() { return id; }

    public void displayClientMessage(Component message, boolean actionBar) {
        // Prints the raw key; the game's players show translated text.
        System.out.println("says " + message.key());
    }
}
