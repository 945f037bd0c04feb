// Stand-in for Minecraft 1.20.4's GameRules (class_1928): the boolean rules the join packet reads.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Rules always read false and cannot be set, unlike Minecraft's.
 */
public class class_1928 {
    public static final class_1928.class_4313<Boolean> field_19401 = new class_1928.class_4313<>("reducedDebugInfo");
    public static final class_1928.class_4313<Boolean> field_20638 = new class_1928.class_4313<>("doImmediateRespawn");
    public static final class_1928.class_4313<Boolean> field_19407 = new class_1928.class_4313<>("doLimitedCrafting");
    private final Map<class_1928.class_4313<Boolean>, Boolean> values = new HashMap<>();

    public boolean method_8355(class_1928.class_4313<Boolean> rule) {
        return this.values.getOrDefault(rule, false);
    }

    public record class_4313<T>(String name) {
    }
}
