// Stand-in for Minecraft 1.20.4's GameMessageS2CPacket (class_7439): a packet record.
package net.minecraft;

public record class_7439(class_2561 content, boolean comp_906) implements class_2596<class_2602> {}
