/*
 * Sorts outbound packets for possession and tells each delivery path what to do with them.
 * getRoute maps a packet to a Route. Each Route records how the detached handler's connection
 * delivers the packet, how it is handled while the connection is reconfiguring, and whether it is
 * suppressed for a controlled player's listener. rewriteForClient leaves packets unchanged during
 * reconfiguration or when no session owns the listener, and otherwise hands them to
 * PossessionPacketRewriter.
 */
package pridetix.commands.possession.connection;

import pridetix.commands.possession.PossessionManager;
import pridetix.commands.possession.PossessionSession;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossession;
import pridetix.commands.possession.packet.PossessionPacketRewriter;

import net.minecraft.class_2596;
import net.minecraft.class_2641;
import net.minecraft.class_2670;
import net.minecraft.class_2703;
import net.minecraft.class_2772;
import net.minecraft.class_3244;
import net.minecraft.class_7439;
import net.minecraft.class_7827;
import net.minecraft.class_7828;

public class PossessionOutboundFilter {
    /**
     * Used by the detached handler's connection to drop a packet, forward it to the account's real
     * connection, or send it through the real client's game listener.
     */
    public enum DetachedDelivery {
        DISCARD,
        FORWARD_TO_ACCOUNT,
        SEND_THROUGH_GAME_LISTENER
    }

    /**
     * Handling while the connection reconfigures: drop the packet, send it, or queue it on the
     * account side or the player-list side.
     */
    public enum ConfigurationDelivery {
        DISCARD,
        SEND,
        DEFER_ACCOUNT,
        DEFER_PLAYER_LIST
    }

    public enum Route {
        /**
         * Any packet that getRoute does not match gets DEFAULT: it is dropped on the detached
         * connection, never suppressed, and dropped while reconfiguring.
         */
        DEFAULT(DetachedDelivery.DISCARD, false, ConfigurationDelivery.DISCARD),
        ACCOUNT_NOTIFICATION(DetachedDelivery.FORWARD_TO_ACCOUNT, true, ConfigurationDelivery.DEFER_ACCOUNT),
        COMMAND_TREE(DetachedDelivery.FORWARD_TO_ACCOUNT, true, ConfigurationDelivery.DISCARD),
        LIVE_SAMPLE(DetachedDelivery.SEND_THROUGH_GAME_LISTENER, false, ConfigurationDelivery.DISCARD),
        PLAYER_LIST(DetachedDelivery.DISCARD, false, ConfigurationDelivery.DEFER_PLAYER_LIST),
        KEEP_ALIVE(DetachedDelivery.DISCARD, false, ConfigurationDelivery.SEND);

        public final DetachedDelivery detachedDelivery;
        public final ConfigurationDelivery configurationDelivery;
        private final boolean suppressForControlledPlayer;

        Route(DetachedDelivery detachedDelivery, boolean suppressForControlledPlayer, ConfigurationDelivery configurationDelivery) {
            this.detachedDelivery = detachedDelivery;
            this.suppressForControlledPlayer = suppressForControlledPlayer;
            this.configurationDelivery = configurationDelivery;
        }

        /**
         * Suppression needs all three conditions: the route opts in, the listener belongs to a
         * session, and the packet is either not class_7439 or not part of an account chat send on
         * this thread.
         */
        public boolean shouldSuppress(class_3244 gameListener, class_2596<?> packet) {
            // System chat sent on behalf of the account player is not suppressed.
            return this.suppressForControlledPlayer
                    && PossessionManager.getInstance().findSessionByGameListener(gameListener) != null
                    && (!(packet instanceof class_7439)
                    || !DetachedPlayerNetworkHandler.isSendingAccountPlayerChat(gameListener));
        }
    }

    /**
     * Checks run in order and the first match wins. A class_7439 whose comp_906 is true matches
     * none of them and falls through to DEFAULT.
     */
    public static Route getRoute(class_2596<?> packet) {
        if (packet instanceof class_2641) {
            return Route.COMMAND_TREE;
        }
        if (packet instanceof class_2772
                || packet instanceof class_7827
                || packet instanceof class_7439 systemChat && !systemChat.comp_906()) {
            return Route.ACCOUNT_NOTIFICATION;
        }
        if (packet instanceof class_2703
                || packet instanceof class_7828) {
            return Route.PLAYER_LIST;
        }
        if (packet instanceof class_2670) {
            return Route.KEEP_ALIVE;
        }
        return Route.DEFAULT;
    }

    public static class_2596<?> rewriteForClient(class_3244 gameListener, class_2596<?> packet) {
        // While reconfiguring, packets pass unchanged and no session lookup is made.
        if (((ServerGamePacketListenerImplWithPossession) gameListener).getPossessionState$TISCM().getReconfiguration() != null) {
            return packet;
        }
        PossessionSession session = PossessionManager.getInstance().findSessionByGameListener(gameListener);
        return session == null ? packet : PossessionPacketRewriter.rewriteForClient(packet, session);
    }
}
