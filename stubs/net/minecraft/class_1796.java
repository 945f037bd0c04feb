// Stand-in for Minecraft 1.20.4's ItemCooldownManager (class_1796): items cooling down, by end tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Minecraft, setting or expiring a cooldown calls no update hook, so sends no packet.
 */
public class class_1796 {
    private final Map<class_1792, class_1796.class_1797> field_8024 = new HashMap<>();
    private int field_8025;

    public void method_7906(class_1792 item, int duration) {
        this.field_8024.put(item, new class_1796.class_1797(this.field_8025, this.field_8025 + duration));
    }

    public boolean method_7904(class_1792 item) {
        return this.field_8024.containsKey(item);
    }

    public void method_7903() {
        this.field_8025++;
        this.field_8024.values().removeIf(entry -> entry.field_8027 <= this.field_8025);
    }

    static class class_1797 {
        final int field_8028;
        final int field_8027;

        class_1797(int startTick, int endTick) {
            this.field_8028 = startTick;
            this.field_8027 = endTick;
        }
    }
}
