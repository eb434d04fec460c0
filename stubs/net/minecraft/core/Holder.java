// Minecraft stand-in
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

/**
 * Key and value are fixed fields here; Minecraft's Holder is an interface.
 */
public record Holder<T>(Optional<ResourceKey<T>> unwrapKey, T value) {
}
