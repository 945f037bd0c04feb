// Stand-in for Minecraft 1.20.4's PlayerRemoveS2CPacket (class_7828): a packet record.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public record class_7828(List<UUID> comp_1105) implements class_2596<class_2602> {}
