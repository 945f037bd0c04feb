// Stand-in for Minecraft 1.20.4's EnterReconfigurationS2CPacket (class_8588): a packet record.
package net.minecraft;

public record class_8588() implements class_2596<class_2602> {}
