// Stand-in for Minecraft 1.20.4's EntityStatusEffectS2CPacket (class_2783): a packet record.
package net.minecraft;

public record class_2783(int entityId, class_1293 effect) implements class_2596<class_2602> {}
