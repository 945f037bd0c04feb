/*
 * Outbound packets of a game listener: while it reconfigures, each packet's route decides whether
 * it is sent, dropped or deferred; otherwise suppressed packets are dropped and the rest go out
 * rewritten for a possessing client.
 */
package pridetix.mixins.command.possession.connection;

import pridetix.commands.possession.connection.DetachedPlayerNetworkHandler;
import pridetix.commands.possession.connection.PossessionOutboundFilter;
import pridetix.commands.possession.connection.PossessionReconfiguration;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossession;
import pridetix.mixins.network.ServerPlayNetworkHandlerAccessor;

import net.minecraft.class_2596;
import net.minecraft.class_3244;
import net.minecraft.class_7648;
import net.minecraft.class_8609;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8609.class)
public abstract class ServerCommonPacketListenerImplMixin {
    @Inject(method = "method_52391", at = @At("HEAD"), cancellable = true)
    private void routePossessionPacket$TISCM(class_2596<?> packet, @Nullable class_7648 callbacks, CallbackInfo ci) {
        // Only game listeners carry possession state; packets of every other listener go out
        // unchanged.
        if (!((Object) this instanceof class_3244 gameListener)) {
            return;
        }
        PossessionOutboundFilter.Route route = PossessionOutboundFilter.getRoute(packet);
        PossessionReconfiguration reconfiguration = ((ServerGamePacketListenerImplWithPossession) gameListener).getPossessionState$TISCM().getReconfiguration();
        // Outside a reconfiguration the route only decides suppression; a packet that is not
        // suppressed continues into method_52391.
        if (reconfiguration == null) {
            if (route.shouldSuppress(gameListener, packet)) {
                ci.cancel();
            }
            return;
        }
        PossessionOutboundFilter.ConfigurationDelivery delivery = route.configurationDelivery;
        // Packets routed SEND go out at once even while the client is being reconfigured; every
        // other delivery is cancelled below.
        if (delivery == PossessionOutboundFilter.ConfigurationDelivery.SEND) {
            return;
        }
        if (delivery == PossessionOutboundFilter.ConfigurationDelivery.DEFER_ACCOUNT) {
            // The packet and its callbacks go to the reconfiguration's account queue instead of
            // the connection.
            reconfiguration.deferAccountPacket(packet, callbacks, true);
        } else if (delivery == PossessionOutboundFilter.ConfigurationDelivery.DEFER_PLAYER_LIST) {
            // Player list packets are deferred separately from account packets.
            reconfiguration.deferPlayerListPacket(packet, callbacks);
        } else {
            // Any other delivery discards the packet, and its callbacks are passed with the
            // connection to completeDiscardedPacketSend instead of being dropped with it.
            DetachedPlayerNetworkHandler.completeDiscardedPacketSend(((ServerPlayNetworkHandlerAccessor) gameListener).getConnection$TISCM(), callbacks);
        }
        // Cancelling here keeps deferred and discarded packets from also being sent now.
        ci.cancel();
    }

    /**
     * Replacing the argument makes the rest of method_52391 send the rewritten packet; listeners
     * that are not game listeners keep the original.
     */
    @ModifyVariable(method = "method_52391", at = @At("HEAD"), argsOnly = true)
    private class_2596<?> rewritePossessionPacket$TISCM(class_2596<?> packet) {
        return (Object) this instanceof class_3244 gameListener ? PossessionOutboundFilter.rewriteForClient(gameListener, packet) : packet;
    }
}
