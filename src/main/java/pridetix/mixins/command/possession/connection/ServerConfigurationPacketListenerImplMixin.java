/*
 * Ends a possession reconfiguration. When the class_8736 packet reaches a configuration listener
 * that is a PossessionReconfiguration, returnToControlledPlayer runs and the normal handling is
 * cancelled. Other configuration listeners handle the packet as usual.
 */
package pridetix.mixins.command.possession.connection;

import pridetix.commands.possession.connection.PossessionReconfiguration;

import net.minecraft.class_8610;
import net.minecraft.class_8736;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8610.class)
public abstract class ServerConfigurationPacketListenerImplMixin {
    /**
     * A possessing client that finishes configuration goes back to its player instead of joining
     * the player list.
     */
    @Inject(method = "method_52408", at = @At("HEAD"), cancellable = true)
    private void returnToControlledPlayer$TISCM(class_8736 packet, CallbackInfo ci) {
        if ((Object) this instanceof PossessionReconfiguration reconfiguration) {
            reconfiguration.returnToControlledPlayer();
            ci.cancel();
        }
    }
}
