// Stand-in for Minecraft 1.20.4's BossBarManager (class_3004): the boss bars made by command, of which the stand-in, having no commands, has none.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_3004 {
    public Collection<class_3213> method_12969() {
        return List.of();
    }
}
