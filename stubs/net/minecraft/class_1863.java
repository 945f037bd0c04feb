// Stand-in for Minecraft 1.20.4's RecipeManager (class_1863): the server's recipes; the stand-in has none.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_1863 {
    public Collection<String> method_8126() {
        return List.of();
    }
}
