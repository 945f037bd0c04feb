// Stand-in for Minecraft 1.20.4's ExperienceBarUpdateS2CPacket (class_2748): a packet record.
package net.minecraft;

public record class_2748(float barProgress, int experience, int experienceLevel) implements class_2596<class_2602> {}
