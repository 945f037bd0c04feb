// Stand-in for Minecraft 1.20.4's CommonPongC2SPacket (class_6374): an inbound packet the mod only names; its handling is not modelled.
package net.minecraft;

public record class_6374() implements class_2596<class_2547> {}
