/*
 * Lets PossessionInboundFilter veto the packets a connection receives. Before the static
 * method_10759 hands a packet to its listener, the filter sees both, and a refusal cancels the
 * call so the listener never handles the packet. Every call to that method passes through the
 * filter.
 */
package pridetix.mixins.command.possession.connection;

import pridetix.commands.possession.connection.PossessionInboundFilter;

import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2596;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2535.class)
public abstract class ConnectionMixin {
    /**
     * A received packet that the inbound filter refuses is not handled.
     */
    @Inject(method = "method_10759", at = @At("HEAD"), cancellable = true)
    private static void filterPossessionPacket$TISCM(class_2596<?> packet, class_2547 listener, CallbackInfo ci) {
        if (!PossessionInboundFilter.allowPacketHandling(packet, listener)) {
            ci.cancel();
        }
    }
}
