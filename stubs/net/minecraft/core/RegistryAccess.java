// Minecraft stand-in
package net.minecraft.core;

import java.util.Map;
import java.util.Objects;
import net.minecraft.resources.ResourceKey;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
        // A missing registry throws NullPointerException here; Minecraft throws
        // IllegalStateException.
        return (Registry<T>) Objects.requireNonNull(registries.get(key));
    }
}
