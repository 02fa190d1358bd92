// Stand-in: Minecraft's level
package net.minecraft.world.level;

public class Level implements LevelAccessor {
    public long gameTime;

    public long getGameTime() { return gameTime; }
}
