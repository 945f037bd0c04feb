/*
 * Swaps which player a client connection drives, so the client can control a second player and
 * later return to its own. attachToFakePlayer points the client's listener at the fake player and
 * gives the original player a DetachedPlayerNetworkHandler. The two detach methods undo that
 * through restorePlayerConnections, which also unregisters the session from PossessionManager.
 * Every switch first calls beginClientSwitch and ends player actions. The Phase field lets
 * markDetachRequested and markFakePlayerRemovalScheduled each succeed only once.
 */
package pridetix.commands.possession;

import pridetix.commands.possession.client.PossessionTrackingHelper;
import pridetix.commands.possession.compat.servux.ServuxLitematicaUploadHelper;
import pridetix.commands.possession.connection.DetachedPlayerNetworkHandler;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossession;
import pridetix.commands.possession.packet.PossessionClientUuidMapping;
import pridetix.commands.speedtest.SpeedTestCommand;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7828;

public class PossessionSession {
    private final class_3222 originalPlayer;
    private final class_3222 fakePlayer;
    private final class_3244 clientListener;
    private final class_3244 fakePlayerListener;
    private final PossessionClientUuidMapping clientUuidMapping;
    private Phase phase;
    /**
     * Records whether attach actually changed the original player's value, so restore only
     * reverses a change this session made.
     */
    private boolean changedOriginalPlayerStepHeight;

    public PossessionSession(class_3222 originalPlayer, class_3222 fakePlayer) {
        this.phase = Phase.ACTIVE;
        this.changedOriginalPlayerStepHeight = false;
        this.originalPlayer = originalPlayer;
        this.fakePlayer = fakePlayer;
        // Both listeners are captured here, before any swap, so restorePlayerConnections can put
        // each back after field_13987 has been reassigned.
        this.clientListener = originalPlayer.field_13987;
        this.fakePlayerListener = fakePlayer.field_13987;
        this.clientUuidMapping = new PossessionClientUuidMapping(originalPlayer.method_5667(), fakePlayer.method_5667());
    }

    public class_3222 getOriginalPlayer() {
        return this.originalPlayer;
    }

    public class_3222 getFakePlayer() {
        return this.fakePlayer;
    }

    public class_3244 getClientListener() {
        return this.clientListener;
    }

    public PossessionClientUuidMapping getClientUuidMapping() {
        return this.clientUuidMapping;
    }

    /**
     * Tells the client listener's possession state that a switch is starting, and drops any
     * incomplete upload tied to the player the listener currently drives; every attach and detach
     * path calls this first.
     */
    private void beginClientSwitch() {
        ((ServerGamePacketListenerImplWithPossession) this.clientListener).getPossessionState$TISCM()
            .beginClientSwitch(this.originalPlayer);
        ServuxLitematicaUploadHelper.discardIncompleteUpload(this.clientListener.field_14140);
    }

    public void attachToFakePlayer() {
        PossessionManager manager = PossessionManager.getInstance();
        SpeedTestCommand.getInstance().abortTestFor(this.originalPlayer);
        this.beginClientSwitch();
        // Both players have their actions ended and are removed from entity tracking before the
        // listeners are swapped, so nothing in flight carries over to the other player.
        endPlayerActions(this.originalPlayer);
        endPlayerActions(this.fakePlayer);
        PossessionTrackingHelper.removePlayerFromEntityTracking(this.fakePlayer);
        PossessionTrackingHelper.removePlayerFromEntityTracking(this.originalPlayer);
        this.removeClientPlayerListEntries();
        // The session is registered before the swap; afterwards the original player is bound to a
        // handler holding this session, and the client listener drives the fake player.
        manager.registerSession(this);
        this.originalPlayer.field_13987 = new DetachedPlayerNetworkHandler(this);
        this.fakePlayer.field_13987 = this.clientListener;
        this.clientListener.field_14140 = this.fakePlayer;
        // For example, if the current value is 1.0 it becomes 0.6 and the flag is true; any other
        // value is left alone and the flag is false.
        this.changedOriginalPlayerStepHeight = this.replaceOriginalPlayerStepHeight(1.0F, 0.6F);
        ((ServerGamePacketListenerImplWithPossession) this.clientListener).startReconfiguration$TISCM(this.originalPlayer);
    }

    public void detachAndResynchronizeOriginalPlayer() {
        this.beginClientSwitch();
        endPlayerActions(this.fakePlayer);
        this.removeClientPlayerListEntries();
        this.restorePlayerConnections();
        ((ServerGamePacketListenerImplWithPossession) this.clientListener).startReconfiguration$TISCM(this.originalPlayer);
    }

    /**
     * Unlike detachAndResynchronizeOriginalPlayer, this sends no player-list removal and starts no
     * reconfiguration, finishing the client switch at once.
     */
    public void detachWithoutClientSync() {
        ServerGamePacketListenerImplWithPossession gameListener = (ServerGamePacketListenerImplWithPossession) this.clientListener;
        this.beginClientSwitch();
        this.restorePlayerConnections();
        endPlayerActions(this.fakePlayer);
        gameListener.getPossessionState$TISCM().finishClientSwitch(this.clientListener);
    }

    private void restorePlayerConnections() {
        PossessionTrackingHelper.removePlayerFromEntityTracking(this.originalPlayer);
        PossessionTrackingHelper.removePlayerFromEntityTracking(this.fakePlayer);
        this.originalPlayer.field_13987 = this.clientListener;
        this.fakePlayer.field_13987 = this.fakePlayerListener;
        this.clientListener.field_14140 = this.originalPlayer;
        // Turns 0.6 back into 1.0 only if attach made the change; a value changed since to
        // anything else stays as it is.
        if (this.changedOriginalPlayerStepHeight) {
            this.replaceOriginalPlayerStepHeight(0.6F, 1.0F);
        }

        PossessionManager.getInstance().unregisterSession(this);
    }

    /**
     * Writes replacement only when the current value equals expected exactly, and returns whether
     * it wrote.
     */
    private boolean replaceOriginalPlayerStepHeight(float expected, float replacement) {
        if (this.originalPlayer.method_49476() != expected) {
            return false;
        } else {
            this.originalPlayer.method_49477(replacement);
            return true;
        }
    }

    /**
     * The logout runs on the fake player's own saved listener, not the borrowed client listener,
     * and PossessionManager schedules it for after detach.
     */
    public void scheduleQueuedFakePlayerLogout(class_2561 reason) {
        PossessionManager.getInstance()
            .scheduleFakePlayerRemovalAfterDetach(this.fakePlayer, () -> this.fakePlayerListener.method_10839(reason));
    }

    public void tickOriginalPlayer() {
        this.originalPlayer.method_14226();
        // While detached and not removed, the original player's handler is ticked too, since no
        // client listener ticks it.
        if (!this.originalPlayer.method_31481() && this.originalPlayer.field_13987 instanceof DetachedPlayerNetworkHandler) {
            this.originalPlayer.field_13987.method_14372();
            this.originalPlayer.method_51469().method_14178().method_14096(this.originalPlayer);
        }

    }

    /**
     * Only the first call from ACTIVE returns true; later calls, or calls after removal was
     * scheduled, return false.
     */
    public boolean markDetachRequested() {
        if (this.phase != Phase.ACTIVE) {
            return false;
        } else {
            this.phase = Phase.DETACH_REQUESTED;
            return true;
        }
    }

    /**
     * Returns true the first time from either ACTIVE or DETACH_REQUESTED, and false once removal
     * is already scheduled.
     */
    public boolean markFakePlayerRemovalScheduled() {
        if (this.phase == Phase.FAKE_PLAYER_REMOVAL_SCHEDULED) {
            return false;
        } else {
            this.phase = Phase.FAKE_PLAYER_REMOVAL_SCHEDULED;
            return true;
        }
    }

    private void removeClientPlayerListEntries() {
        if (((ServerGamePacketListenerImplWithPossession) this.clientListener)
            .getPossessionState$TISCM()
            .getReconfiguration() != null) {
            // A reconfiguration is already in progress; skip the player list removal.
            return;
        }
        // One packet carries both players' UUIDs to the client listener.
        this.clientListener.method_14364(new class_7828(List.of(this.originalPlayer.method_5667(), this.fakePlayer.method_5667())));
    }

    /**
     * Called on both players when attaching and on the fake player when detaching, so neither
     * keeps acting on input from before the switch.
     */
    private static void endPlayerActions(class_3222 player) {
        player.method_7346();
        player.method_6021();
        player.field_6212 = 0.0F;
        player.field_6250 = 0.0F;
        player.method_6100(false);
        player.method_5660(false);
        player.method_5728(false);
    }

    private enum Phase {
        ACTIVE,
        DETACH_REQUESTED,
        FAKE_PLAYER_REMOVAL_SCHEDULED
    }
}
