/*
 * Checks each behaviour of PossessionSession on a fresh PossessionWorld per test. Session methods
 * switch the client between account and fake. client.method_10770 hands the listener packets as if
 * the client had sent them. world.configure() sends the class_8591 and then the class_8736 that
 * finish a switch. Results are read from three places: the packets collected on client (received
 * filters them, takeReceived snapshots and clears them), which listener each player holds, and the
 * server's player list. Between attachToFakePlayer and configure the switch is still pending, and
 * several tests use that gap to see traffic being held back.
 */
package pridetix.commands.possession;

import pridetix.commands.possession.connection.DetachedPlayerNetworkHandler;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2556;
import net.minecraft.class_2604;
import net.minecraft.class_2670;
import net.minecraft.class_2678;
import net.minecraft.class_2703;
import net.minecraft.class_2708;
import net.minecraft.class_2803;
import net.minecraft.class_2828;
import net.minecraft.class_7438;
import net.minecraft.class_7439;
import net.minecraft.class_7471;
import net.minecraft.class_7648;
import net.minecraft.class_7828;
import net.minecraft.class_8588;
import net.minecraft.class_8591;
import net.minecraft.class_8736;
import net.minecraft.class_8791;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * One test for each thing a possession does, driven as the game drives it.
 */
class PossessionSessionTest {
    /**
     * One text reused as a disconnect reason and as chat content; no assertion reads its wording.
     */
    private static final class_2561 REASON = class_2561.method_43470("bye");

    @Test
    void attachRebuildsTheClientAsTheFakePlayer() {
        PossessionWorld world = new PossessionWorld().attach();

        // The first class_7828 must name exactly the account's id and then the fake's; List.equals
        // compares by position, so a reversed order fails.
        assertEquals(List.of(world.account.method_5667(), world.fake.method_5667()), world.received(class_7828.class).get(0).comp_1105());
        assertEquals(1, world.received(class_8588.class).size());
        // The client's class_2678 carries the fake's entity id, not the account's.
        assertEquals(world.fake.method_5628(), world.received(class_2678.class).get(0).comp_88());
        // The first entry of the first class_2703 pairs the fake's id with a profile named Alex,
        // the account's name, not Steve.
        class_2703.class_2705 first = world.received(class_2703.class).get(0).method_46329().get(0);
        assertEquals("Alex", first.comp_1107().getName());
        assertEquals(world.fake.method_5667(), first.comp_1106());
        assertEquals(1, world.received(class_2708.class).size());
        // Attach hands the client's original listener object to the fake and gives the account a
        // DetachedPlayerNetworkHandler in its place.
        assertSame(world.clientListener, world.fake.field_13987);
        assertInstanceOf(DetachedPlayerNetworkHandler.class, world.account.field_13987);
        // The configure inside attach() has completed the switch, so nothing is pending any more.
        assertFalse(world.state().isClientSwitchPending());
    }

    @Test
    void detachWithResyncReturnsTheClientToTheAccount() {
        PossessionWorld world = new PossessionWorld().attach();
        world.takeReceived();
        world.session.detachAndResynchronizeOriginalPlayer();
        world.configure();

        assertEquals(world.account.method_5628(), world.received(class_2678.class).get(0).comp_88());
        assertEquals(world.account.method_5667(), world.received(class_2703.class).get(0).method_46329().get(0).comp_1106());
        assertSame(world.clientListener, world.account.field_13987);
        assertNotSame(world.clientListener, world.fake.field_13987);
        // Detaching also unregisters the session, so the manager no longer finds it by the
        // client's listener.
        assertNull(PossessionManager.getInstance().findSessionByGameListener(world.clientListener));
    }

    @Test
    void clientDisconnectLogsOutTheAccountAndNotTheFakePlayer() {
        PossessionWorld world = new PossessionWorld().attach();
        world.client.method_10747(REASON);

        // Only fake is left in the server's player list: the client's disconnect logged out the
        // account while the fake stayed.
        assertEquals(List.of(world.fake), world.server.method_3760().method_14571());
        assertSame(world.clientListener, world.account.field_13987);
        // Refused because the disconnect already took the detach phase, which succeeds only once
        // (see phaseGuardsSucceedOnlyOnce).
        assertFalse(world.session.markDetachRequested());
    }

    @Test
    void detachedAccountRoutesItsPacketsChatAndDisconnects() {
        PossessionWorld world = new PossessionWorld().attach();
        world.takeReceived();
        world.account.method_43496(class_2561.method_43470("for Alex"));
        AtomicBoolean completed = new AtomicBoolean();
        // The class_2604 sent through the detached handler must not reach the client, yet this
        // callback's method_45083 still has to run.
        world.account.field_13987.method_52391(new class_2604(world.fake), new class_7648() {
            @Override
            public void method_45083() {
                completed.set(true);
            }
        });
        world.account.field_13987.method_45170(new class_7471(world.account.method_5667(), REASON), new class_2556.class_7602(REASON));
        // method_14363 on the detached handler still applies to the account, whose x becomes 16.
        world.account.field_13987.method_14363(16, 64, 32, 0, 0);

        assertEquals(1, world.received(class_7439.class).size());
        assertTrue(completed.get());
        assertTrue(world.received(class_2604.class).isEmpty());
        assertEquals(1, world.received(class_7438.class).size());
        assertEquals(16, world.account.method_23317());

        // Disconnecting through the account's detached handler reaches the client connection,
        // after which method_10758 reports false.
        world.account.field_13987.method_52396(REASON);
        assertFalse(world.client.method_10758());
    }

    @Test
    void serverTickKeepsTheDetachedAccountTicking() {
        PossessionWorld world = new PossessionWorld().attach();
        class_1792 pearl = new class_1792("ender_pearl");
        world.account.method_7357().method_7906(pearl, 1);
        // One server tick, with a supplier that always gives true, must tick the detached account
        // too for its one-tick pearl cooldown to clear.
        world.server.method_3748(() -> true);

        assertFalse(world.account.method_7357().method_7904(pearl));
    }

    @Test
    void inboundFilterHoldsBackTheClientDuringTheSwitch() {
        PossessionWorld world = new PossessionWorld();
        // Attach without configure, so the switch stays pending and this class_2828 is held back:
        // the fake stays at x 0 until configure lets the next one move it to 7.
        world.session.attachToFakePlayer();
        world.client.method_10770(new class_2828(5, 64, 5));
        assertEquals(0, world.fake.method_23317());

        world.configure();
        world.client.method_10770(new class_2828(7, 64, 7));
        assertEquals(7, world.fake.method_23317());
    }

    @Test
    void outboundPacketsAreRewrittenSuppressedOrRoutedWhileReconfiguring() {
        PossessionWorld world = new PossessionWorld().attach();
        world.takeReceived();
        // While attached, a class_2604 about the account is rewritten to name the fake, and the
        // class_7439 sent next is suppressed.
        world.clientListener.method_14364(new class_2604(world.account));
        world.clientListener.method_14364(new class_7439(REASON, false));
        assertEquals(List.of(world.fake.method_5667()), world.received(class_2604.class).stream().map(class_2604::method_11164).toList());
        assertTrue(world.received(class_7439.class).isEmpty());

        world.session.detachAndResynchronizeOriginalPlayer();
        world.takeReceived();
        // Detached but not yet confirmed: of these three, only the class_2670 reaches the client
        // straight away.
        world.clientListener.method_14364(new class_2670(7));
        world.clientListener.method_14364(new class_2604(world.fake));
        world.clientListener.method_14364(class_2703.method_43886(List.of(world.fake)));
        assertEquals(List.of(new class_2670(7)), world.takeReceived());

        // After configure the client holds exactly two class_2703 packets and no class_2604, so
        // the class_2604 about the fake is not delivered later either.
        world.configure();
        assertEquals(2, world.received(class_2703.class).size());
        assertTrue(world.received(class_2604.class).isEmpty());
    }

    @Test
    void reconfigurationQueuesAccountMessagesAndWarnsOfDrops() {
        PossessionWorld world = new PossessionWorld();
        world.session.attachToFakePlayer();
        // 257 messages while the switch is pending: 256 are delivered and 1 is dropped, and a
        // warning appended last reports the drop, giving 257 class_7439 in all.
        for (int i = 0; i < 257; i++) {
            world.account.method_43496(class_2561.method_43470("message " + i));
        }
        world.client.method_10770(new class_8591());
        // Client options sent during the switch carry de_de; they land on the account, while the
        // fake keeps its default en_us.
        world.client.method_10770(new class_2803(new class_8791("de_de", 8)));
        world.client.method_10770(new class_8736());

        List<class_7439> messages = world.received(class_7439.class);
        assertEquals(257, messages.size());
        assertTrue(messages.get(256).content().toString().startsWith("1 messages to you were not delivered while your client switched to Steve"));
        assertEquals("de_de", world.account.method_53823().language());
        assertEquals("en_us", world.fake.method_53823().language());
    }

    @Test
    void queuedFakePlayerLogoutRunsOnceDetached() {
        PossessionWorld world = new PossessionWorld().attach();
        // A logout scheduled while attached waits: the fake stays listed until detaching runs it.
        world.session.scheduleQueuedFakePlayerLogout(REASON);
        assertTrue(world.server.method_3760().method_14571().contains(world.fake));

        world.session.detachAndResynchronizeOriginalPlayer();
        assertEquals(List.of(world.account), world.server.method_3760().method_14571());
    }

    @Test
    void phaseGuardsSucceedOnlyOnce() {
        PossessionSession session = new PossessionWorld().session;
        // Each mark succeeds only on its first call, and marking detach first still lets removal
        // be scheduled once.
        assertTrue(session.markDetachRequested());
        assertFalse(session.markDetachRequested());
        assertTrue(session.markFakePlayerRemovalScheduled());
        assertFalse(session.markFakePlayerRemovalScheduled());

        PossessionSession scheduledFirst = new PossessionWorld().session;
        // Scheduling removal first makes a later markDetachRequested fail.
        assertTrue(scheduledFirst.markFakePlayerRemovalScheduled());
        assertFalse(scheduledFirst.markDetachRequested());
    }

    @Test
    void stepHeightIsRestoredOnlyWhenAttachChangedIt() {
        PossessionWorld changed = new PossessionWorld();
        changed.account.method_49477(1.0F);
        changed.attach();
        // Attach set the step height to 0.6, and detachWithoutClientSync restores the 1.0 it
        // replaced.
        assertEquals(0.6F, changed.account.method_49476());
        changed.session.detachWithoutClientSync();
        assertEquals(1.0F, changed.account.method_49476());

        PossessionWorld unchanged = new PossessionWorld();
        unchanged.account.method_49477(0.6F);
        unchanged.attach();
        unchanged.session.detachWithoutClientSync();
        assertEquals(0.6F, unchanged.account.method_49476());
    }
}
