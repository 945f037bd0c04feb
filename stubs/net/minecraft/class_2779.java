// Stand-in for Minecraft 1.20.4's AdvancementUpdateS2CPacket (class_2779): a resend of the player's advancements, which the stand-in does not model one by one.
package net.minecraft;

public record class_2779(boolean clearCurrent) implements class_2596<class_2602> {}
