// Stand-in for Minecraft 1.20.4's AcknowledgeChunksC2SPacket (class_8590): an inbound packet the mod only names; its handling is not modelled.
package net.minecraft;

public record class_8590() implements class_2596<class_2547> {}
