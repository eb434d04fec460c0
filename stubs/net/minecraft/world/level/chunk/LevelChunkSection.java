// Minecraft stand-in
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/**
 * Holds only biomes; Minecraft's section also stores block states.
 */
public record LevelChunkSection(PalettedContainer<Holder<Biome>> getBiomes) {
}
