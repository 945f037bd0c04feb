// Stand-in for Minecraft 1.20.4's RaidManager (class_3767): a world's raids by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3767 {
    private final Map<Integer, class_3765> field_16639 = new HashMap<>();
}
