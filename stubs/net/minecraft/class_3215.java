// Stand-in for Minecraft 1.20.4's ServerChunkManager (class_3215): the tracked entities and each player's chunk view.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3215 {
    private final Set<class_1297> tracked = new LinkedHashSet<>();

    /**
     * The entity is tracked, and a player's chunk view is set.
     */
    public void method_18755(class_1297 entity) {
        if (this.tracked.add(entity) && entity instanceof class_3222 player) {
            this.method_14096(player);
        }
    }

    public void method_18753(class_1297 entity) {
        this.tracked.remove(entity);
    }

    /**
     * Moves the player's chunk view to its position, telling its client when the centre changes.
     */
    public void method_14096(class_3222 player) {
        class_8603 view = new class_8603((int) Math.floor(player.method_23317()) >> 4, (int) Math.floor(player.method_23321()) >> 4);
        if (!view.equals(player.field_44991)) {
            player.field_44991 = view;
            player.field_13987.method_14364(new class_4282(view.centerX(), view.centerZ()));
        }
    }
}
