// Minecraft stand-in
package net.minecraft.core;

import java.util.HashMap;
import java.util.Optional;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final HashMap<Identifier, Holder<T>> holders = new HashMap<>();

    /**
     * A duplicate key replaces the old holder; Minecraft's registries throw.
     */
    public void register(ResourceKey<T> key, T value) {
        holders.put(key.location(), new Holder<>(Optional.of(key), value));
    }

    public Optional<Holder<T>> get(Identifier id) {
        return Optional.ofNullable(holders.get(id));
    }

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        return get(key.location()).orElseThrow(() -> new IllegalStateException("Missing " + key.name()));
    }
}
