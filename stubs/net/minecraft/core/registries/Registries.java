// Minecraft stand-in
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public interface Registries {
    ResourceKey<Registry<Biome>> BIOME = () -> "worldgen/biome";
}
