/*
 * Possession hooks that ServerGamePacketListenerImplMixin adds to each game listener: its
 * connection state, and starting and ending a reconfiguration.
 */
package pridetix.commands.possession.interfaces;

import pridetix.commands.possession.connection.PossessionConnectionState;

import net.minecraft.class_3222;

public interface ServerGamePacketListenerImplWithPossession {
    PossessionConnectionState getPossessionState$TISCM();

    void startReconfiguration$TISCM(class_3222 originalPlayer);

    void finishReconfiguration$TISCM();
}
