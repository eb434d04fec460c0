package example.thedeepths;

import static org.junit.Assert.*;

import net.minecraft.world.level.block.Blocks;

import org.junit.Test;

public class TheDeepthsTest {
    @Test
    public void replacementStateIfMappedKeepsUnmappedStates() {
        var oakLog = Blocks.OAK_LOG.defaultBlockState();
        assertSame(oakLog, TheDeepths.replacementStateIfMapped(oakLog));
        var netherrack = Blocks.NETHERRACK.defaultBlockState();
        assertEquals("minecraft:cobbled_deepslate", TheDeepths.replacementStateIfMapped(netherrack).toString());
    }
}
