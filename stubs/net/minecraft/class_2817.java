// Stand-in for Minecraft 1.20.4's CustomPayloadC2SPacket (class_2817): a mod payload from the client; vanilla handles none.
package net.minecraft;

public record class_2817(class_8710 comp_1647) implements class_2596<class_2547> {}
