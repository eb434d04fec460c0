// Minecraft stand-in
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public record WorldGenLevel(ServerLevel getLevel) {
}
