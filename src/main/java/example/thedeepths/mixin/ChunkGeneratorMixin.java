/*
 * Hooks chunk generation so that, once a chunk's biome decoration has run, the level and the
 * decorated chunk go to TheDeepths.transformChunk, which the tests expect to rewrite nether chunks
 * and leave overworld chunks unchanged.
 */
package example.thedeepths.mixin;

import example.thedeepths.TheDeepths;

import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChunkGenerator.class)
public class ChunkGeneratorMixin {
    // At the tail, so the features placed (huge fungi, fossils, vines, fire) are replaced too.
    @Inject(method = "applyBiomeDecoration", at = @At("TAIL"))
    private void transformChunk(WorldGenLevel level, ChunkAccess chunk, StructureManager structures, CallbackInfo ci) {
        // The callback is never cancelled, so this only adds work after the original method has
        // finished.
        TheDeepths.transformChunk(level, chunk);
    }
}
