// Minecraft stand-in
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;

public enum Biomes implements ResourceKey<Biome> {
    /**
     * Only these ten keys exist here; Minecraft defines many more.
     */
    NETHER_WASTES, CRIMSON_FOREST, WARPED_FOREST, SOUL_SAND_VALLEY, BASALT_DELTAS,
    PLAINS, DARK_FOREST, JUNGLE, LUSH_CAVES, STONY_PEAKS
}
