// Stand-in for Fabric Loader and a Minecraft server (see README).
package net.fabricmc.loader;

import com.google.gson.*;
import java.util.Map;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Launcher {
    public static void main(String[] args) throws Exception {
        System.out.print(run(args));
    }

    public static String run(String... args) throws Exception {
        // Only the first mixin config and the first main entrypoint are used, where Fabric Loader
        // loads every one that is listed.
        JsonObject mod = read("fabric.mod.json"), config = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        ((ModInitializer) Class.forName(mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString())
            .getDeclaredConstructor().newInstance()).onInitialize();

        var registry = new Registry<Biome>();
        for (var key : Biomes.values()) {
            registry.register(key, new Biome());
        }
        String[] blocks = args[1].split(","), biomes = args[2].split(",");
        var cells = new PalettedContainer<>(registry.getOrThrow(Biomes.valueOf(biomes[0].toUpperCase())));
        var air = new PalettedContainer<>(Blocks.AIR.defaultBlockState());
        var chunk = new ChunkAccess(air, new LevelChunkSection(cells));
        for (int i = 0; i < blocks.length; i++) {
            chunk.blocks().getAndSet(i, 0, 0, Blocks.valueOf(blocks[i].toUpperCase()).defaultBlockState());
        }
        for (int i = 0; i < biomes.length; i++) {
            cells.getAndSet(i, 0, 0, registry.getOrThrow(Biomes.valueOf(biomes[i].toUpperCase())));
        }

        // Mixin's part, at the end of ChunkGenerator.applyBiomeDecoration.
        var level = new WorldGenLevel(new ServerLevel(args[0].equals("the_nether") ? Level.NETHER : Level.OVERWORLD,
            new RegistryAccess(Map.of(Registries.BIOME, registry))));
        // Fabric's Mixin weaves the handler into ChunkGenerator; this stub instead creates each
        // listed mixin class by reflection and calls each @Inject method once, with fixed
        // arguments, ignoring the target method it names.
        for (var name : config.getAsJsonArray("mixins")) {
            var mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString())
                .getDeclaredConstructor().newInstance();
            for (var method : mixin.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Inject.class)) {
                    method.setAccessible(true);
                    var info = new CallbackInfo("applyBiomeDecoration", false);
                    method.invoke(mixin, level, chunk, new StructureManager(), info);
                }
            }
        }

        String report = "";
        for (int i = 0; i < blocks.length; i++) {
            report += blocks[i] + " -> " + chunk.blocks().get(i, 0, 0) + "\n";
        }
        for (int i = 0; i < biomes.length; i++) {
            report += biomes[i] + " -> " + cells.get(i, 0, 0).unwrapKey().get().location().id() + "\n";
        }
        return report;
    }

    private static JsonObject read(String resource) throws Exception {
        var json = new String(Launcher.class.getResourceAsStream("/" + resource).readAllBytes());
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
