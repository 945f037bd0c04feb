// Stand-in for Minecraft 1.20.4's PlayerListHeaderS2CPacket (class_2772): a packet record.
package net.minecraft;

public record class_2772(class_2561 header, class_2561 footer) implements class_2596<class_2602> {}
