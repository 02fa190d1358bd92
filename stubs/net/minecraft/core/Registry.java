// Stand-in: Minecraft's registry, by id "namespace:path"
package net.minecraft.core;

import java.util.LinkedHashMap;

public class Registry<T> extends LinkedHashMap<String, T> {
    public String getKey(T value) {
        // A string, not Minecraft's ResourceLocation.
        return entrySet().stream().filter(entry -> entry.getValue() == value).map(Entry::getKey).findFirst().orElse(null);
    }
}
