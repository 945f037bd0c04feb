/*
 * Gives every game listener its possession state and chat reset, hands the client's
 * reconfiguration acknowledgement to a pending PossessionReconfiguration, and detaches a session
 * whose client disconnects so that the account is the one logged out.
 */
package pridetix.mixins.command.possession.connection;

import pridetix.commands.possession.PossessionManager;
import pridetix.commands.possession.PossessionSession;
import pridetix.commands.possession.connection.PossessionConnectionState;
import pridetix.commands.possession.connection.PossessionReconfiguration;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossession;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossessionChat;
import pridetix.mixins.network.ServerPlayNetworkHandlerAccessor;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7638;
import net.minecraft.class_7822;
import net.minecraft.class_8591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerGamePacketListenerImplMixin implements ServerGamePacketListenerImplWithPossession, ServerGamePacketListenerImplWithPossessionChat {
    @Shadow
    private class_7638 field_39825;
    @Shadow
    private class_7822 field_40720;
    /**
     * One state per game listener, created with it, so the account's listener and the possessing
     * client's listener never share reconfiguration or switch status.
     */
    @Unique
    private final PossessionConnectionState possessionState$TISCM = new PossessionConnectionState();

    @Override
    public PossessionConnectionState getPossessionState$TISCM() {
        return this.possessionState$TISCM;
    }

    @Override
    public void startReconfiguration$TISCM(class_3222 originalPlayer) {
        this.possessionState$TISCM.startReconfiguration(originalPlayer, (class_3244) (Object) this);
    }

    /**
     * Ending the reconfiguration also ends the client switch, so the client's packets pass again.
     */
    @Override
    public void finishReconfiguration$TISCM() {
        // The reconfiguration must end first; as the inbound filter test shows, between the two
        // calls only some client packets pass, and after finishClientSwitch the rest pass too.
        this.possessionState$TISCM.finishReconfiguration();
        this.possessionState$TISCM.finishClientSwitch((class_3244) (Object) this);
    }

    /**
     * Chat acknowledgements and the chat session start over, as on a fresh login.
     */
    @Override
    public void resetChatForLogin$TISCM(class_3222 account) {
        // A fresh object replaces the old one, so nothing acknowledged for the previously driven
        // player carries over.
        this.field_39825 = new class_7638(20);
        // With field_40720 cleared, the listener holds no chat session until one is set again.
        this.field_40720 = null;
    }

    @Inject(method = "method_52279", at = @At("HEAD"), cancellable = true)
    private void enterPossessionReconfiguration$TISCM(class_8591 packet, CallbackInfo ci) {
        // With no pending reconfiguration the acknowledgement falls through to the normal
        // handling.
        PossessionReconfiguration reconfiguration = this.possessionState$TISCM.getReconfiguration();
        if (reconfiguration != null) {
            ((ServerPlayNetworkHandlerAccessor) this).getConnection$TISCM().method_10763(reconfiguration);
            reconfiguration.method_52409();
            ci.cancel();
        }
    }

    /**
     * Runs at the start of method_10839, so the session is detached before the normal disconnect
     * handling of this listener runs.
     */
    @Inject(method = "method_10839", at = @At("HEAD"))
    private void detachPossessionOnDisconnect$TISCM(class_2561 reason, CallbackInfo ci) {
        PossessionSession session = PossessionManager.getInstance().findSessionByGameListener((class_3244) (Object) this);
        // Only a listener that drives a session qualifies, and the detach runs only when
        // markDetachRequested returns true; the variant without client sync is used because this
        // client is leaving.
        if (session != null && session.markDetachRequested()) {
            session.detachWithoutClientSync();
        }
    }
}
