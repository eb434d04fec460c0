// Minecraft stand-in
package net.minecraft.world.level.chunk;

import java.util.Arrays;

public class PalettedContainer<T> {
    /**
     * Biomes get 4096 cells here, not Minecraft's 64.
     */
    private final Object[] values = new Object[4096];

    public PalettedContainer(T value) {
        Arrays.fill(values, value);
    }

    public T get(int x, int y, int z) {
        return (T) values[y << 8 | z << 4 | x];
    }

    public T getAndSet(int x, int y, int z, T value) {
        T old = get(x, y, z);
        values[y << 8 | z << 4 | x] = value;
        return old;
    }
}
