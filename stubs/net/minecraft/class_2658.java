// Stand-in for Minecraft 1.20.4's CustomPayloadS2CPacket (class_2658): a packet record.
package net.minecraft;

public record class_2658(class_8710 payload) implements class_2596<class_2602> {}
