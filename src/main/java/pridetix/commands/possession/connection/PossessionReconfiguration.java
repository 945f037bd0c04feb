/*
 * Stands in as the account's connection listener while a possession hands the client over,
 * forwarding ticks, keep-alives and disconnects to the game listener and handling one packet type
 * itself. Packets for the account, chat, and player-list updates arrive through the defer methods,
 * which share one queue of up to 256 deliveries guarded by the object's lock.
 * sendPlayerListAndMessages flushes that queue behind a player-list snapshot, rebuilds the
 * client's list and resends the newest tab-list packet if anything overflowed, and reports the
 * drop count. returnToControlledPlayer points the connection back at the game listener.
 */
package pridetix.commands.possession.connection;

import pridetix.commands.possession.PossessionManager;
import pridetix.commands.possession.client.PossessionClientInitializer;
import pridetix.commands.possession.client.PossessionTrackingHelper;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossession;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossessionChat;
import pridetix.mixins.network.ServerPlayNetworkHandlerAccessor;
import pridetix.utils.Messenger;
import pridetix.utils.PlayerUtils;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2600;
import net.minecraft.class_2641;
import net.minecraft.class_2703;
import net.minecraft.class_2772;
import net.minecraft.class_2803;
import net.minecraft.class_2827;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5250;
import net.minecraft.class_7648;
import net.minecraft.class_7828;
import net.minecraft.class_8610;

import org.jetbrains.annotations.Nullable;

public class PossessionReconfiguration extends class_8610
{
    /**
     * Shared cap for all three defer methods; once this many deliveries are waiting, further ones
     * are dropped, coalesced or replaced by a full list resync at flush time.
     */
    private static final int MAX_PENDING_DELIVERIES = 256;

    private final class_3222 account;
    private final class_3244 gameListener;
    private final class_2703 initialPlayers;
    /**
     * Taken when the object is built; the warning in sendPlayerListAndMessages reports the time
     * elapsed since this.
     */
    private final long startedAt = class_156.method_658();
    /**
     * UUIDs added to the client's list by queued list updates, joined at flush time by the
     * snapshot's, so a resync can remove every one of them before resending the full list.
     */
    private final Set<UUID> addedPlayerIds = new HashSet<>();
    @Nullable
    private Queue<Runnable> pendingMessages = new ArrayDeque<>();
    private boolean needsPlayerListSync;
    private long droppedMessages;
    @Nullable
    private Runnable lastTabListDelivery;
    @Nullable
    private class_7648 lastTabListListener;

    public PossessionReconfiguration(class_3222 account, class_3244 gameListener, class_2535 connection)
    {
        // The cookie handed to the parent comes from the game listener's own factory, fed by the
        // account.
        super(PlayerUtils.getServerFromPlayer(account), connection, ((ServerPlayNetworkHandlerAccessor) gameListener).invokeCreateCookie$TISCM(account.method_53823()));
        this.account = account;
        this.gameListener = gameListener;
        // Snapshot of every player at construction time; it is sent first in the flush, ahead of
        // any queued list updates.
        this.initialPlayers = class_2703.method_43886(field_45012.method_3760().method_14571());
    }

    @Override
    public void method_18784()
    {
        this.gameListener.method_18784();
    }

    @Override
    public void method_52393(class_2827 packet)
    {
        this.gameListener.method_52393(packet);
    }

    @Override
    public void method_12069(class_2803 packet)
    {
        // The class_2600 check runs with this listener before the payload is applied to the
        // account rather than to the controlled player.
        class_2600.method_11074(packet, this, field_45012);
        this.account.method_14213(packet.comp_1963());
    }

    @Override
    public void method_10839(class_2561 reason)
    {
        this.gameListener.method_10839(reason);
    }

    public void returnToControlledPlayer()
    {
        // Order matters: tracking and chat state are reset, the connection is pointed back at the
        // game listener, and only then is the game listener told the reconfiguration is over and
        // the client initialized with this object; the final connection call comes last.
        PossessionTrackingHelper.removePlayerFromEntityTracking(this.gameListener.field_14140);
        ((ServerGamePacketListenerImplWithPossessionChat) this.gameListener).resetChatForLogin$TISCM(this.account);
        this.field_45013.method_10763(this.gameListener);
        ((ServerGamePacketListenerImplWithPossession) this.gameListener).finishReconfiguration$TISCM();
        PossessionClientInitializer.initializeClientForControlledPlayer(this.gameListener.field_14140, this);
        this.field_45013.method_52910();
    }

    public synchronized void deferAccountPacket(class_2596<?> packet, @Nullable class_7648 listener, boolean flush)
    {
        // Built before the capacity check so the same runnable can be queued, run at once, or kept
        // as the pending tab-list delivery.
        Runnable send = () -> this.field_45013.method_52906(packet, listener, flush);

        if (this.tryQueueOrSend(send))
        {
            return;
        }

        // Queue full: a tab-list packet replaces any earlier overflowed one, whose listener is
        // completed as discarded; overflow packets T1 then T2 leave only T2 to send at flush.
        if (packet instanceof class_2772)
        {
            class_7648 previous = this.lastTabListListener;
            this.lastTabListDelivery = send;
            this.lastTabListListener = listener;
            DetachedPlayerNetworkHandler.completeDiscardedPacketSend(this.field_45013, previous);
            return;
        }

        // Other overflowed packets are counted for the warning, except class_2641, which is not
        // counted; either way the listener is completed as discarded.
        if (!(packet instanceof class_2641))
        {
            this.droppedMessages++;
        }

        DetachedPlayerNetworkHandler.completeDiscardedPacketSend(this.field_45013, listener);
    }

    public synchronized void deferPlayerChat(Runnable send)
    {
        if (!this.tryQueueOrSend(send))
        {
            this.droppedMessages++;
        }
    }

    public synchronized void deferPlayerListPacket(class_2596<?> packet, @Nullable class_7648 listener)
    {
        // Overflowed list updates are not counted as drops; they set needsPlayerListSync so the
        // flush rebuilds the whole list instead.
        if (!this.tryQueueOrSend(() -> this.gameListener.method_52391(packet, listener)))
        {
            this.needsPlayerListSync = true;
            DetachedPlayerNetworkHandler.completeDiscardedPacketSend(this.field_45013, listener);
        }
        else if (this.pendingMessages != null && packet instanceof class_2703 update)
        {
            update.method_46330().forEach(entry -> this.addedPlayerIds.add(entry.comp_1106()));
        }
    }

    private boolean tryQueueOrSend(Runnable send)
    {
        if (this.pendingMessages == null)
        {
            send.run();
            return true;
        }

        // With 256 waiting, the 257th is refused and the caller decides whether to drop, coalesce
        // or resync.
        if (this.pendingMessages.size() >= MAX_PENDING_DELIVERIES)
        {
            return false;
        }

        this.pendingMessages.add(send);
        return true;
    }

    public synchronized void sendPlayerListAndMessages()
    {
        // The queue is detached and nulled before anything is sent, so later defer calls send
        // directly; the method lock keeps other defer calls out until the flush ends.
        Queue<Runnable> deliveries = this.pendingMessages;
        this.pendingMessages = null;

        this.gameListener.method_14364(this.initialPlayers);
        deliveries.forEach(Runnable::run);

        // Some list updates were lost, so the client's list may be wrong: every UUID from the
        // snapshot and from queued updates is removed, then a fresh full list built from the
        // current players is sent.
        if (this.needsPlayerListSync)
        {
            this.initialPlayers.method_46329().forEach(entry -> this.addedPlayerIds.add(entry.comp_1106()));
            this.gameListener.method_14364(new class_7828(List.copyOf(this.addedPlayerIds)));
            this.gameListener.method_14364(class_2703.method_43886(this.field_45012.method_3760().method_14571()));
        }

        // Sent after everything else, so the newest overflowed tab-list content wins over any
        // queued earlier ones.
        if (this.lastTabListDelivery != null)
        {
            this.lastTabListDelivery.run();
        }

        // Reports dropped account and chat deliveries to the account, naming the controlled player
        // and the elapsed time.
        if (this.droppedMessages > 0)
        {
            class_5250 warning = PossessionManager.getInstance().getTranslator().tr(
                    "undelivered_messages",
                    this.droppedMessages,
                    this.gameListener.field_14140.method_7334().getName(),
                    class_156.method_658() - this.startedAt);
            Messenger.tell(this.account, Messenger.formatting(warning, class_124.field_1054));
        }
    }
}
