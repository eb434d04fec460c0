/*
 * Tests the mod twice: through the stub launcher, which reads fabric.mod.json, initialises the mod
 * and builds a one-section chunk, and by calling the state mapping directly.
 */
package example.thedeepths;

import static org.junit.Assert.*;

import net.fabricmc.loader.Launcher;
import net.minecraft.world.level.block.Blocks;

import org.junit.Test;

public class TheDeepthsTest {
    @Test
    public void theLoadedModTransformsNetherChunksOnly() throws Exception {
        // Blocks and biomes sit at x = 0, 1, ...; nether_wart_block gains persistent leaves,
        // nether_wastes becomes plains, jungle stays.
        assertEquals("nether_wart_block -> minecraft:red_poplar_leaves{persistent=true}\n"
            + "nether_wastes -> minecraft:plains\njungle -> minecraft:jungle\n",
            Launcher.run("the_nether", "nether_wart_block", "nether_wastes,jungle"));
        assertEquals("nether_wart_block -> minecraft:nether_wart_block\nnether_wastes -> minecraft:nether_wastes\n",
            Launcher.run("overworld", "nether_wart_block", "nether_wastes"));
    }

    @Test
    public void replacementStateIfMappedKeepsUnmappedStates() {
        var oakLog = Blocks.OAK_LOG.defaultBlockState();
        assertSame(oakLog, TheDeepths.replacementStateIfMapped(oakLog));
        var netherrack = Blocks.NETHERRACK.defaultBlockState();
        // Netherrack's mapped state has no properties, so it prints as the bare id.
        assertEquals("minecraft:cobbled_deepslate", TheDeepths.replacementStateIfMapped(netherrack).toString());
    }
}
