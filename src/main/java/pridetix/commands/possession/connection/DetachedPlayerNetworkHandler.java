/*
 * Stands in as the game listener of a player whose real client has moved on, so server code still
 * has a listener for that player. Its outbound packets go to DiscardingConnection, which asks
 * PossessionOutboundFilter for each packet's route. Depending on that route, a packet is handed to
 * the real client's listener, forwarded to the real connection or deferred while that connection
 * reconfigures, or dropped with its completion listener still invoked. Disconnects and chat are
 * redirected to the session's client listener, and a thread-local marks when chat is being sent
 * for the account player so that the outbound filter can let that chat through.
 */
package pridetix.commands.possession.connection;

import carpet.patches.FakeClientConnection;

import pridetix.commands.possession.PossessionSession;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossession;
import pridetix.mixins.network.ServerPlayNetworkHandlerAccessor;
import pridetix.utils.PlayerUtils;

import java.net.SocketAddress;
import java.util.Set;

import net.minecraft.class_2535;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2598;
import net.minecraft.class_2709;
import net.minecraft.class_3244;
import net.minecraft.class_7471;
import net.minecraft.class_7648;

import org.jetbrains.annotations.Nullable;

public class DetachedPlayerNetworkHandler extends class_3244
{
    /**
     * Holds the listener currently inside sendAccountPlayerChat on this thread. Because it is per
     * thread, a send on another thread never sees this call's marker.
     */
    private static final ThreadLocal<class_3244> accountChatListener = new ThreadLocal<>();
    private final PossessionSession session;

    /**
     * The super constructor receives a DiscardingConnection and not the real one, and its cookie
     * is created by the real client listener from the original player's method_53823 value.
     */
    public DetachedPlayerNetworkHandler(PossessionSession session) {
        super(PlayerUtils.getServerFromPlayer(session.getOriginalPlayer()),
                new DiscardingConnection(session),
                session.getOriginalPlayer(),
                ((ServerPlayNetworkHandlerAccessor) session.getClientListener())
                        .invokeCreateCookie$TISCM(session.getOriginalPlayer().method_53823()));
        this.session = session;
    }

    /**
     * Both disconnect paths end at the client listener's method_52396, so disconnecting this
     * handler disconnects the real client.
     */
    @Override
    public void method_52396(class_2561 reason) {
        this.getClientListener().method_52396(reason);
    }

    @Override
    public void method_10839(class_2561 reason) {
        this.getClientListener().method_52396(reason);
    }

    /**
     * super runs first, so the new position is already applied before method_14372,
     * field_14140.method_14240 and the chunk-manager call method_14096 run.
     */
    @Override
    public void method_14360(double x, double y, double z, float yaw, float pitch, Set<class_2709> relatives) {
        super.method_14360(x, y, z, yaw, pitch, relatives);
        this.method_14372();
        this.field_14140.method_14240();
        this.field_14140.method_51469().method_14178().method_14096(this.field_14140);
    }

    /**
     * A dropped packet still completes its listener through method_45083, so anything waiting on
     * that callback is notified.
     */
    public static void completeDiscardedPacketSend(class_2535 connection, @Nullable class_7648 listener)
    {
        if (listener != null) {
            listener.method_45083();
        }
    }

    /**
     * Chat goes through the account's listener. While that listener is reconfiguring, the send is
     * queued on the reconfiguration and run later.
     */
    @Override
    public void method_45170(class_7471 message, class_2556.class_7602 params) {
        class_3244 gameListener = this.getClientListener();
        PossessionReconfiguration configuration = ((ServerGamePacketListenerImplWithPossession) gameListener).getPossessionState$TISCM().getReconfiguration();
        if (configuration != null) {
            configuration.deferPlayerChat(() -> sendAccountPlayerChat(gameListener, message, params)); return;
        }
        sendAccountPlayerChat(gameListener, message, params);
    }

    public static boolean isSendingAccountPlayerChat(class_3244 gameListener)
    {
        return accountChatListener.get() == gameListener;
    }

    public static void sendAccountPlayerChat(class_3244 gameListener, class_7471 message, class_2556.class_7602 params) {
        // The previous marker is restored in finally, so a nested call hands the marker back to
        // the outer listener, and the outermost call removes the entry even if sending throws.
        class_3244 previousListener = accountChatListener.get();
        accountChatListener.set(gameListener);
        try {
            gameListener.method_45170(message, params);
        } finally {
            if (previousListener == null) {
                accountChatListener.remove();
            } else {
                accountChatListener.set(previousListener);
            }
        }
    }

    public class_3244 getClientListener() {
        return this.session.getClientListener();
    }

    private static class DiscardingConnection extends FakeClientConnection
    {
        private final class_2535 realConnection;
        private final PossessionSession session;

        private DiscardingConnection(PossessionSession session)
        {
            // Address and the two state checks below are taken from the real connection, so code
            // that queries this connection sees the client's actual values.
            super(class_2598.field_11941);
            this.realConnection = ((ServerPlayNetworkHandlerAccessor) session.getClientListener()).getConnection$TISCM();
            this.session = session;
        }

        @Override
        public SocketAddress method_10755() {
            return this.realConnection.method_10755();
        }

        @Override
        public boolean method_10758() {
            return this.realConnection.method_10758();
        }

        @Override
        public boolean method_10756() {
            return this.realConnection.method_10756();
        }

        /**
         * Disconnecting this fake connection disconnects the real client through its listener.
         */
        public void method_10747(class_2561 reason) {
            this.session.getClientListener().method_52396(reason);
        }

        /**
         * A single-argument send passes no listener on to method_10752.
         */
        @Override
        public void method_10743(class_2596<?> packet) {
            this.method_10752(packet, null);
        }

        /**
         * SEND_THROUGH_GAME_LISTENER packets go to the real client listener's method_52391.
         * FORWARD_TO_ACCOUNT packets go to the real connection, or are deferred with their
         * listener and flush flag while a reconfiguration is active. Every other route is dropped
         * after its listener is completed.
         */
        @Override
        public void method_52906(class_2596<?> packet, @Nullable class_7648 listener, boolean flush) {
            PossessionOutboundFilter.DetachedDelivery delivery = PossessionOutboundFilter.getRoute(packet).detachedDelivery;
            if (delivery == PossessionOutboundFilter.DetachedDelivery.SEND_THROUGH_GAME_LISTENER) {
                this.session.getClientListener().method_52391(packet, listener);
                return;
            }
            if (delivery == PossessionOutboundFilter.DetachedDelivery.FORWARD_TO_ACCOUNT) {
                PossessionReconfiguration configuration = ((ServerGamePacketListenerImplWithPossession) this.session.getClientListener()).getPossessionState$TISCM().getReconfiguration();
                if (configuration != null) {
                    configuration.deferAccountPacket(packet, listener, flush);
                } else {
                    this.realConnection.method_52906(packet, listener, flush);
                }
                return;
            }
            DetachedPlayerNetworkHandler.completeDiscardedPacketSend(this.realConnection, listener);
        }
    }
}
