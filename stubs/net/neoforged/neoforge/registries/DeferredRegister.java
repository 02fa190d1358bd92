// Stand-in: NeoForge's deferred register
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Registry<T> registry, String namespace, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace, new ArrayList<>());
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>();
        entries.add(() -> registry.put(namespace + ":" + name, holder.value = supplier.get()));
        return holder;
    }

    public void register(IEventBus bus) {
        // Runs on any RegisterEvent; NeoForge's checks the event's registry key first.
        bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
    }
}
