// Stand-in: Minecraft's client player
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    public LocalPlayer(UUID id, ItemStack[] equipment) { super(id, equipment); }
}
