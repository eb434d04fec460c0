// Minecraft stand-in
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, Map<String, Object> properties) {
    public boolean hasProperty(String property) {
        return properties.containsKey(property);
    }

    /**
     * Adds an absent property; Minecraft throws IllegalArgumentException instead.
     */
    public BlockState setValue(String property, Object value) {
        Map<String, Object> changed = new TreeMap<>(properties);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    @Override
    public String toString() {
        return "minecraft:" + getBlock.name().toLowerCase() + (properties.isEmpty() ? "" : properties);
    }
}
