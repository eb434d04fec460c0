/*
 * Rewrites Nether terrain into overworld-style terrain, driven by a fixed block table and a
 * biome-key table. transformChunk acts only on chunks of the Nether dimension: it swaps every
 * mapped block in place, then remaps the biome cells of each section. replacementStateIfMapped
 * applies the same block table to a single state. Every substitute comes from the target block's
 * default state, with the persistent flag forced on where the block has one, while the initializer
 * only logs.
 */
package example.thedeepths;

import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TheDeepths implements ModInitializer {
    public static final String MOD_ID = "the_deepths";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Keys are Nether blocks and values their substitutes; Map.ofEntries rejects duplicate keys
     * when the class loads, and the two leaf targets are resolved by name through required, so a
     * missing leaf block fails class initialization.
     */
    private static final Map<Block, Block> BLOCK_REPLACEMENTS = Map.ofEntries(
        Map.entry(Blocks.NETHERRACK, Blocks.COBBLED_DEEPSLATE),
        Map.entry(Blocks.NETHER_WART_BLOCK, required("red_poplar_leaves")),
        Map.entry(Blocks.WARPED_WART_BLOCK, required("orange_poplar_leaves")),
        Map.entry(Blocks.CRIMSON_STEM, Blocks.OAK_LOG),
        Map.entry(Blocks.WARPED_STEM, Blocks.OAK_LOG),
        Map.entry(Blocks.WEEPING_VINES, Blocks.AIR),
        Map.entry(Blocks.FIRE, Blocks.AIR),
        Map.entry(Blocks.NETHER_GOLD_ORE, Blocks.GOLD_ORE),
        Map.entry(Blocks.NETHER_QUARTZ_ORE, Blocks.IRON_ORE),
        Map.entry(Blocks.CRIMSON_NYLIUM, Blocks.GRASS_BLOCK),
        Map.entry(Blocks.WARPED_NYLIUM, Blocks.GRASS_BLOCK),
        Map.entry(Blocks.CRIMSON_ROOTS, Blocks.SHORT_GRASS),
        Map.entry(Blocks.NETHER_SPROUTS, Blocks.SHORT_GRASS),
        Map.entry(Blocks.WARPED_ROOTS, Blocks.SHORT_GRASS),
        Map.entry(Blocks.CRIMSON_FUNGUS, Blocks.RED_MUSHROOM),
        Map.entry(Blocks.WARPED_FUNGUS, Blocks.BROWN_MUSHROOM),
        Map.entry(Blocks.LAVA, Blocks.WATER),
        Map.entry(Blocks.SOUL_FIRE, Blocks.AIR),
        Map.entry(Blocks.SOUL_SAND, Blocks.ROOTED_DIRT),
        Map.entry(Blocks.SOUL_SOIL, Blocks.MOSS_BLOCK),
        Map.entry(Blocks.BONE_BLOCK, Blocks.AIR),
        Map.entry(Blocks.DRIED_GHAST, Blocks.AIR));

    /**
     * Every value here must also be a key of the targets map built in remapBiomes, or remapping
     * throws.
     */
    private static final Map<ResourceKey<Biome>, ResourceKey<Biome>> BIOME_REPLACEMENTS = Map.of(
        Biomes.NETHER_WASTES, Biomes.PLAINS,
        Biomes.CRIMSON_FOREST, Biomes.DARK_FOREST,
        Biomes.WARPED_FOREST, Biomes.JUNGLE,
        Biomes.SOUL_SAND_VALLEY, Biomes.LUSH_CAVES,
        Biomes.BASALT_DELTAS, Biomes.STONY_PEAKS);

    @Override
    public void onInitialize() {
        LOGGER.info("The Deepths enabled: Nether blocks are transformed during world generation.");
    }

    public static void transformChunk(WorldGenLevel level, ChunkAccess chunk) {
        // Chunks of any other dimension return before any block or biome work is done.
        if (level.getLevel().dimension() != Level.NETHER) {
            return;
        }

        // The predicate selects only blocks present as keys, so the consumer's lookup finds the
        // same substitute, for example netherrack becoming cobbled deepslate.
        chunk.findBlocks(
            state -> BLOCK_REPLACEMENTS.containsKey(state.getBlock()),
            (pos, state) -> {
                Block replacement = BLOCK_REPLACEMENTS.get(state.getBlock());
                if (replacement != null) {
                    chunk.setBlockState(pos, replacementState(replacement), 0);
                }
            });

        remapBiomes(level.getLevel(), chunk);
    }

    /**
     * For stone, which is unmapped, the very same state comes back; for netherrack, cobbled
     * deepslate's default state comes back, and no property of the input state is carried over.
     */
    public static BlockState replacementStateIfMapped(BlockState state) {
        Block replacement = BLOCK_REPLACEMENTS.get(state.getBlock());
        return replacement == null ? state : replacementState(replacement);
    }

    private static BlockState replacementState(Block replacement) {
        BlockState state = replacement.defaultBlockState();
        // The check matters because setValue on a block lacking the property throws; the leaf
        // substitutes have it and so are marked persistent, which keeps them from decaying.
        if (state.hasProperty(BlockStateProperties.PERSISTENT)) {
            state = state.setValue(BlockStateProperties.PERSISTENT, true);
        }
        return state;
    }

    private static void remapBiomes(ServerLevel world, ChunkAccess chunk) {
        // The stored table holds only keys, so holders are resolved from this world's registry on
        // each call.
        Registry<Biome> registry = world.registryAccess().lookupOrThrow(Registries.BIOME);
        Map<ResourceKey<Biome>, Holder<Biome>> targets = Map.of(
            Biomes.PLAINS, registry.getOrThrow(Biomes.PLAINS),
            Biomes.DARK_FOREST, registry.getOrThrow(Biomes.DARK_FOREST),
            Biomes.JUNGLE, registry.getOrThrow(Biomes.JUNGLE),
            Biomes.LUSH_CAVES, registry.getOrThrow(Biomes.LUSH_CAVES),
            Biomes.STONY_PEAKS, registry.getOrThrow(Biomes.STONY_PEAKS));

        for (LevelChunkSection section : chunk.getSections()) {
            if (section == null) {
                continue;
            }

            // Each section stores its biomes in a 4x4x4 grid of cells.
            PalettedContainer<Holder<Biome>> biomes = (PalettedContainer<Holder<Biome>>) section.getBiomes();
            // Indices 0 to 3 on each axis cover all 64 biome cells of one section.
            for (int x = 0; x < 4; x++) {
                for (int y = 0; y < 4; y++) {
                    for (int z = 0; z < 4; z++) {
                        Holder<Biome> current = biomes.get(x, y, z);
                        // A holder without a registry key cannot be matched against the table and
                        // is left as it is.
                        ResourceKey<Biome> currentKey = current.unwrapKey().orElse(null);
                        if (currentKey == null) {
                            continue;
                        }

                        ResourceKey<Biome> targetKey = BIOME_REPLACEMENTS.get(currentKey);
                        if (targetKey == null) {
                            continue;
                        }

                        // A crimson forest cell, for example, maps to DARK_FOREST, whose holder
                        // comes from targets; the throw fires only when the two tables disagree.
                        Holder<Biome> target = targets.get(targetKey);
                        if (target == null) {
                            throw new IllegalStateException("The Deepths is missing a target biome: " + targetKey);
                        }

                        // The cell is overwritten in place, and the previous holder returned by
                        // getAndSet is discarded.
                        biomes.getAndSet(x, y, z, target);
                    }
                }
            }
        }
    }

    /**
     * The path is prefixed with the minecraft namespace, so "red_poplar_leaves" becomes
     * minecraft:red_poplar_leaves, and an absent registry entry throws rather than falling back to
     * another block.
     */
    private static Block required(String path) {
        return BuiltInRegistries.BLOCK.get(Identifier.parse("minecraft:" + path))
            .orElseThrow(() -> new IllegalStateException("Missing required block: minecraft:" + path))
            .value();
    }
}
