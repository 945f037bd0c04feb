// Stand-in for Minecraft 1.20.4's DataTracker (class_2945): an entity's tracked values that changed since they were last sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_2945 {
    private final List<class_2945.class_7834<?>> changed = new ArrayList<>();

    public <T> void method_12778(class_2940<T> key, T value) {
        this.changed.add(new class_2945.class_7834<>(key.id(), key.type(), value));
    }

    @Nullable
    public List<class_2945.class_7834<?>> method_46357() {
        if (this.changed.isEmpty()) {
            return null;
        }
        List<class_2945.class_7834<?>> entries = List.copyOf(this.changed);
        this.changed.clear();
        return entries;
    }

    public record class_7834<T>(int comp_1115, class_2941<T> comp_1116, T comp_1117) {
    }
}
