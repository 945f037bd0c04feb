// Stand-in for Minecraft 1.20.4's DifficultyS2CPacket (class_2632): a packet record.
package net.minecraft;

public record class_2632(class_1267 difficulty, boolean difficultyLocked) implements class_2596<class_2602> {}
