// Stand-in for Minecraft 1.20.4's RequestCommandCompletionsC2SPacket (class_2805): an inbound packet the mod only names; its handling is not modelled.
package net.minecraft;

public record class_2805() implements class_2596<class_2547> {}
