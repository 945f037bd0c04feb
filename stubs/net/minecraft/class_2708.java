// Stand-in for Minecraft 1.20.4's PlayerPositionLookS2CPacket (class_2708): a packet record.
package net.minecraft;

import java.util.Set;

public record class_2708(double x, double y, double z, float yaw, float pitch, Set<class_2709> flags, int teleportId) implements class_2596<class_2602> {}
