/*
 * Implements PlayerAdvancementsWithFullResync on class_2985. It sets the shadowed flag field_13396
 * to true and then calls method_12876 for the player; the flag must be set first so that the call
 * sees it.
 */
package pridetix.mixins.command.possession.initialization;

import pridetix.commands.possession.interfaces.PlayerAdvancementsWithFullResync;

import net.minecraft.class_2985;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2985.class)
public abstract class PlayerAdvancementsMixin implements PlayerAdvancementsWithFullResync {
    @Shadow
    private boolean field_13396;

    @Shadow
    public abstract void method_12876(class_3222 owner);

    /**
     * Sends every visible advancement again, as on first login.
     */
    @Override
    public void syncVisibleAdvancements$TISCM(class_3222 player) {
        this.field_13396 = true;
        this.method_12876(player);
    }
}
