/*
 * Implemented by PlayerAdvancementsMixin to resend all visible advancements to a player.
 */
package pridetix.commands.possession.interfaces;

import net.minecraft.class_3222;

public interface PlayerAdvancementsWithFullResync {
    void syncVisibleAdvancements$TISCM(class_3222 player);
}
