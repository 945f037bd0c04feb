// Stand-in for Minecraft 1.20.4's HealthUpdateS2CPacket (class_2749): a packet record.
package net.minecraft;

public record class_2749(float health, int food, float saturation) implements class_2596<class_2602> {}
