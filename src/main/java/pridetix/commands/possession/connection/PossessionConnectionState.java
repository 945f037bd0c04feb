/*
 * Per-connection flags that the inbound filter, the outbound rewrite and the detached handler read
 * to tell whether a client switch or a reconfiguration is under way. The fields are volatile so
 * that reads from other threads see updates. The reconfiguration object exists only between
 * startReconfiguration and finishReconfiguration.
 */
package pridetix.commands.possession.connection;

import pridetix.mixins.network.ServerPlayNetworkHandlerAccessor;

import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8588;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the client switch and reconfiguration state of one possession connection.
 */
public class PossessionConnectionState {
    /**
     * While this is true, PossessionInboundFilter holds back most vanilla packets on this
     * connection.
     */
    private volatile boolean clientSwitchPending;
    // Incremented for each client switch.
    private volatile int clientSwitchSeq;
    // Non-null while the connection is being reconfigured.
    @Nullable
    private volatile PossessionReconfiguration reconfiguration;

    /**
     * Marks a client switch as pending and advances the switch sequence.
     */
    public void beginClientSwitch(class_3222 account) {
        this.clientSwitchPending = true;
        this.clientSwitchSeq++;
    }

    /**
     * Clears the pending client switch.
     */
    public void finishClientSwitch(class_3244 listener) {
        // With no switch pending this call does nothing, so finishing twice has no further effect.
        if (!this.clientSwitchPending) {
            return;
        }
        this.clientSwitchPending = false;
    }

    public boolean isClientSwitchPending() {
        return this.clientSwitchPending;
    }

    public int getClientSwitchSequence() {
        return this.clientSwitchSeq;
    }

    @Nullable
    public PossessionReconfiguration getReconfiguration() {
        return this.reconfiguration;
    }

    public void startReconfiguration(class_3222 originalPlayer, class_3244 originalListener) {
        // A second start while one is active returns early, so each cycle has only one
        // reconfiguration object and sends only one class_8588 packet.
        if (this.reconfiguration != null) {
            return;
        }

        class_2535 connection = ((ServerPlayNetworkHandlerAccessor) originalListener).getConnection$TISCM();
        // The object is stored before the packet is sent, so any code that reacts to the send
        // already sees a non-null getReconfiguration().
        this.reconfiguration = new PossessionReconfiguration(originalPlayer, originalListener, connection);
        connection.method_10743(new class_8588());
    }

    public void finishReconfiguration() {
        this.reconfiguration = null;
    }
}
