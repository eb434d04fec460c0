// Minecraft stand-in
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record ServerLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) {
}
