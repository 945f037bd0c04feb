// Stand-in for Minecraft 1.20.4's BossBarManager (class_3004): the boss bars made by command.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_3004 {
    private final Map<class_2960, class_3213> bossBars = new LinkedHashMap<>();

    public class_3213 method_12970(class_2960 id, class_2561 name) {
        return this.bossBars.computeIfAbsent(id, key -> new class_3213(name));
    }

    public Collection<class_3213> method_12969() {
        return this.bossBars.values();
    }
}
