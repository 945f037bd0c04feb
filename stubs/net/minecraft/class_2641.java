// Stand-in for Minecraft 1.20.4's CommandTreeS2CPacket (class_2641): the command tree, whose nodes are not modelled.
package net.minecraft;

public record class_2641() implements class_2596<class_2602> {}
