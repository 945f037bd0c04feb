// Stand-in for Minecraft 1.20.4's ReadyS2CPacket (class_8733): the end of the configuration phase.
package net.minecraft;

public record class_8733() implements class_2596<class_2602> {}
