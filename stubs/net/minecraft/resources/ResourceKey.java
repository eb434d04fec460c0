// Minecraft stand-in
package net.minecraft.resources;

// name() is the path: an enum such as Biomes gives its constants' names.
public interface ResourceKey<T> {
    String name();

    default Identifier location() {
        return Identifier.parse("minecraft:" + name().toLowerCase());
    }
}
