// Minecraft stand-in
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public interface Block {
    String name();

    default BlockState defaultBlockState() {
        var leaves = Map.<String, Object>of(BlockStateProperties.PERSISTENT, false);
        // Leaves here lack Minecraft's distance and waterlogged properties.
        return new BlockState(this, name().endsWith("LEAVES") ? leaves : Map.of());
    }
}
