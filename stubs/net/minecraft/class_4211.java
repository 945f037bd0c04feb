// Stand-in for Minecraft 1.20.4's UpdateDifficultyLockC2SPacket (class_4211): an inbound packet the mod only names; its handling is not modelled.
package net.minecraft;

public record class_4211() implements class_2596<class_2547> {}
