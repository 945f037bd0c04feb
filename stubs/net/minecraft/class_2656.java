// Stand-in for Minecraft 1.20.4's CooldownUpdateS2CPacket (class_2656): a packet record.
package net.minecraft;

public record class_2656(class_1792 item, int cooldown) implements class_2596<class_2602> {}
