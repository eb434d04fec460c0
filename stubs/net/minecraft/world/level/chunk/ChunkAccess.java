// Minecraft stand-in
package net.minecraft.world.level.chunk;

import java.util.function.BiConsumer;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// One section high.
public record ChunkAccess(PalettedContainer<BlockState> blocks, LevelChunkSection... getSections) {
    public void setBlockState(BlockPos pos, BlockState state, int flags) {
        blocks.getAndSet(pos.x(), pos.y(), pos.z(), state);
    }

    public void findBlocks(Predicate<BlockState> predicate, BiConsumer<BlockPos, BlockState> output) {
        // Scans one section in local coordinates; Minecraft's scans every section, giving world
        // positions.
        for (int i = 0; i < 4096; i++) {
            BlockState state = blocks.get(i & 15, i >> 8, i >> 4 & 15);
            if (predicate.test(state)) {
                output.accept(new BlockPos(i & 15, i >> 8, i >> 4 & 15), state);
            }
        }
    }
}
