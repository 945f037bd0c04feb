// Stand-in for Minecraft 1.20.4's KeepAliveS2CPacket (class_2670): a packet record.
package net.minecraft;

public record class_2670(long id) implements class_2596<class_2602> {}
