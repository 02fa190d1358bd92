// Stand-in: Minecraft's compound tag
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> implements Tag {
    public void putUUID(String key, UUID value) { put(key, value); }

    public boolean hasUUID(String key) { return get(key) instanceof UUID; }

    public UUID getUUID(String key) { return (UUID) get(key); }

    /**
     * Ignores type; Minecraft empties mismatched lists.
     */
    public ListTag getList(String key, int type) { return get(key) instanceof ListTag list ? list : new ListTag(); }
}
