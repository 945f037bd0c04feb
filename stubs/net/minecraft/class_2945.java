// Stand-in for Minecraft 1.20.4's DataTracker (class_2945): an entity's tracked values; nothing in the stand-in changes them, so none wait to be sent.
package net.minecraft;

import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_2945 {
    @Nullable
    public List<class_2945.class_7834<?>> method_46357() {
        return null;
    }

    public record class_7834<T>(int comp_1115, class_2941<T> comp_1116, T comp_1117) {
    }
}
