/*
 * Implemented by ServerGamePacketListenerImplMixin to restart a game listener's chat state for an
 * account.
 */
package pridetix.commands.possession.interfaces;

import net.minecraft.class_3222;

public interface ServerGamePacketListenerImplWithPossessionChat {
    void resetChatForLogin$TISCM(class_3222 account);
}
