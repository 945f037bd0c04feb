// Stand-in for Minecraft 1.20.4's GameJoinS2CPacket (class_2678): a packet record.
package net.minecraft;

import java.util.Set;

public record class_2678(int comp_88, boolean comp_89, Set<String> comp_92, int comp_97, int comp_98, int simulationDistance, boolean comp_99, boolean comp_100, boolean doLimitedCrafting, class_8589 commonPlayerSpawnInfo) implements class_2596<class_2602> {}
