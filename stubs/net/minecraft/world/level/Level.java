// Minecraft stand-in
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public interface Level {
    ResourceKey<Level> OVERWORLD = () -> "overworld", NETHER = () -> "the_nether";
}
