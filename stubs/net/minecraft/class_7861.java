// Stand-in for Minecraft 1.20.4's PlayerSessionC2SPacket (class_7861): an inbound packet the mod only names; its handling is not modelled.
package net.minecraft;

public record class_7861() implements class_2596<class_2547> {}
