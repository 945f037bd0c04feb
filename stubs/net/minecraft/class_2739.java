// Stand-in for Minecraft 1.20.4's EntityTrackerUpdateS2CPacket (class_2739): a packet record.
package net.minecraft;

import java.util.List;

public record class_2739(int comp_1127, List<class_2945.class_7834<?>> comp_1128) implements class_2596<class_2602> {}
