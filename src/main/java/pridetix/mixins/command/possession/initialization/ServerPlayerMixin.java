/*
 * Implements ServerPlayerWithPossessionTracking on class_3222 by resetting the shadowed
 * field_44991 to class_8603.field_44986. It has to run before the player is added back to
 * tracking, so that no chunk counts as already sent.
 */
package pridetix.mixins.command.possession.initialization;

import pridetix.commands.possession.interfaces.ServerPlayerWithPossessionTracking;

import net.minecraft.class_3222;
import net.minecraft.class_8603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin implements ServerPlayerWithPossessionTracking {
    @Shadow
    class_8603 field_44991;

    /**
     * Clears the player's chunk view, so tracking sends every chunk again.
     */
    @Override
    public void prepareEntityTracking$TISCM() {
        this.field_44991 = class_8603.field_44986;
    }
}
