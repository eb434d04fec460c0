// Minecraft stand-in
package net.minecraft.world.level.block.state.properties;

public interface BlockStateProperties {
    /**
     * A String name here; Minecraft uses a BooleanProperty.
     */
    String PERSISTENT = "persistent";
}
