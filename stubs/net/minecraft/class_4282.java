// Stand-in for Minecraft 1.20.4's ChunkRenderDistanceCenterS2CPacket (class_4282): a packet record.
package net.minecraft;

public record class_4282(int chunkX, int chunkZ) implements class_2596<class_2602> {}
