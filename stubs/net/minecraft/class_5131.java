// Stand-in for Minecraft 1.20.4's AttributeContainer (class_5131): an entity's attributes; the stand-in tracks none.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_5131 {
    public Collection<String> method_26851() {
        return List.of();
    }
}
