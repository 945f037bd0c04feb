// Stand-in for Minecraft 1.20.4's ServerBossBar (class_3213): a boss bar and the players who see it.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();
    private final boolean visible = true;

    public class_3213(class_2561 name) {
        super(name);
    }

    public Collection<class_3222> method_14092() {
        return this.players;
    }

    public boolean method_14093() {
        return this.visible;
    }
}
