// Stand-in for Minecraft 1.20.4's CommandExecutionC2SPacket (class_7472): an inbound packet the mod only names; its handling is not modelled.
package net.minecraft;

public record class_7472() implements class_2596<class_2547> {}
