// Stand-in for Minecraft 1.20.4's ChatMessageS2CPacket (class_7438): a packet record.
package net.minecraft;

public record class_7438(java.util.UUID sender, class_2561 body) implements class_2596<class_2602> {}
