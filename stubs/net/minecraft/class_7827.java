// Stand-in for Minecraft 1.20.4's ProfilelessChatMessageS2CPacket (class_7827): a packet record.
package net.minecraft;

public record class_7827(class_2561 message) implements class_2596<class_2602> {}
