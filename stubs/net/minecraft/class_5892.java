// Stand-in for Minecraft 1.20.4's DeathMessageS2CPacket (class_5892): a packet record.
package net.minecraft;

public record class_5892(int playerId, class_2561 message) implements class_2596<class_2602> {}
