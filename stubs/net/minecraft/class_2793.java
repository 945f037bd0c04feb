// Stand-in for Minecraft 1.20.4's TeleportConfirmC2SPacket (class_2793): an inbound packet the mod only names; its handling is not modelled.
package net.minecraft;

public record class_2793() implements class_2596<class_2547> {}
