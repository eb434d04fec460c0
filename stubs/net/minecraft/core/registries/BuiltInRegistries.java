// Minecraft stand-in
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;

public interface BuiltInRegistries {
    /**
     * Empty in this stub; Minecraft's block registry holds every block.
     */
    Registry<Block> BLOCK = new Registry<>();
}
