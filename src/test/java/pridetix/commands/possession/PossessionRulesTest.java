/*
 * Checks possession rules against a PossessionWorld that holds an account, a fake player and a
 * session. It covers which client packets the inbound filter lets through during a switch, which
 * route each outgoing packet kind takes and when it is suppressed, and how rewriters swap the two
 * UUIDs while returning untouched packets as the same instance. It also covers how a
 * reconfiguration delivers deferred packets and resyncs the player list when its account queue
 * overflows.
 */
package pridetix.commands.possession;

import pridetix.commands.possession.connection.DetachedPlayerNetworkHandler;
import pridetix.commands.possession.connection.PossessionInboundFilter;
import pridetix.commands.possession.connection.PossessionOutboundFilter;
import pridetix.commands.possession.packet.PossessionPacketRewriter;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.*;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static pridetix.commands.possession.connection.PossessionOutboundFilter.Route.*;

class PossessionRulesTest {
    private static final class_2561 TEXT = class_2561.method_43470("text");

    /**
     * A packet type that no filter knows, used to show that unknown packets pass once the
     * reconfiguration ends.
     */
    private record ModPacket() implements class_2596<class_2547> {}

    @Nested
    class InboundFilter {
        private boolean allow(class_2596<?> packet, PossessionWorld world) {
            return PossessionInboundFilter.allowPacketHandling(packet, world.clientListener);
        }

        @Test
        void duringASwitch() {
            PossessionWorld world = new PossessionWorld();
            // Attaching starts a reconfiguration, during which even the example:hello payload that
            // passes later is refused.
            world.session.attachToFakePlayer();
            assertFalse(this.allow(new class_2817(() -> new class_2960("example", "hello")), world));

            // Ends only the reconfiguration, not the client switch that
            // finishReconfiguration$TISCM would also end, to test the window between them.
            world.state().finishReconfiguration();
            assertFalse(this.allow(new class_2828(0, 0, 0), world));
            assertTrue(this.allow(new class_2827(1), world));
            assertTrue(this.allow(new class_2799(class_2799.class_2800.field_12775), world));
            assertFalse(this.allow(new class_2799(class_2799.class_2800.field_12774), world));
            // Custom payloads are judged by channel: this channel is refused while example:hello
            // passes, and a packet type the filter does not know passes too.
            assertFalse(this.allow(new class_2817(() -> new class_2960("jade", "request_block")), world));
            assertTrue(this.allow(new class_2817(() -> new class_2960("example", "hello")), world));
            assertTrue(this.allow(new ModPacket(), world));

            // Once the switch ends, the class_2828 packet refused in the window is handled again.
            world.state().finishClientSwitch(world.clientListener);
            assertTrue(this.allow(new class_2828(0, 0, 0), world));
        }
    }

    @Nested
    class OutboundFilter {
        @Test
        void routeOfEachPacketKind() {
            assertEquals(COMMAND_TREE, PossessionOutboundFilter.getRoute(new class_2641()));
            assertEquals(ACCOUNT_NOTIFICATION, PossessionOutboundFilter.getRoute(new class_2772(TEXT, TEXT)));
            assertEquals(ACCOUNT_NOTIFICATION, PossessionOutboundFilter.getRoute(new class_7827(TEXT)));
            // The boolean argument alone moves class_7439 between ACCOUNT_NOTIFICATION and
            // DEFAULT.
            assertEquals(ACCOUNT_NOTIFICATION, PossessionOutboundFilter.getRoute(new class_7439(TEXT, false)));
            assertEquals(DEFAULT, PossessionOutboundFilter.getRoute(new class_7439(TEXT, true)));
            assertEquals(PLAYER_LIST, PossessionOutboundFilter.getRoute(new class_7828(List.of())));
            assertEquals(PLAYER_LIST, PossessionOutboundFilter.getRoute(class_2703.method_43886(List.of())));
            assertEquals(KEEP_ALIVE, PossessionOutboundFilter.getRoute(new class_2670(1)));
            assertEquals(DEFAULT, PossessionOutboundFilter.getRoute(new class_8588()));
        }

        @Test
        void suppressionNeedsASessionAndSparesAccountChat() {
            PossessionWorld world = new PossessionWorld();
            // Without a session nothing is suppressed, not even account notifications.
            assertFalse(ACCOUNT_NOTIFICATION.shouldSuppress(world.clientListener, new class_7439(TEXT, false)));
            world.attach();
            assertTrue(ACCOUNT_NOTIFICATION.shouldSuppress(world.clientListener, new class_7439(TEXT, false)));
            assertFalse(PLAYER_LIST.shouldSuppress(world.clientListener, new class_7828(List.of())));

            // Starts true, so the test fails unless the override ran and saw no suppression.
            AtomicBoolean suppressedInChat = new AtomicBoolean(true);
            // A listener for the account whose method_45170 records, from inside the call, whether
            // account notifications are suppressed at that moment.
            class_3244 listener = new class_3244(world.server, new class_2535(class_2598.field_11941), world.account, new class_8792(world.account.method_7334(), 0, world.account.method_53823())) {
                @Override
                public void method_45170(class_7471 message, class_2556.class_7602 params) {
                    suppressedInChat.set(ACCOUNT_NOTIFICATION.shouldSuppress(this, new class_7439(TEXT, false)));
                }
            };
            // The session is attached only after the listener is built, and sendAccountPlayerChat
            // is then expected to deliver through method_45170 with suppression lifted for that
            // call.
            new PossessionSession(world.account, world.fake).attachToFakePlayer();
            DetachedPlayerNetworkHandler.sendAccountPlayerChat(listener, new class_7471(world.account.method_5667(), TEXT), new class_2556.class_7602(TEXT));
            assertFalse(suppressedInChat.get());
        }
    }

    @Nested
    class PacketRewriters {
        @Test
        void uuidsAreSwappedAndUnchangedPacketsKept() {
            PossessionSession session = new PossessionWorld().attach().session;
            UUID account = session.getOriginalPlayer().method_5667();
            UUID fake = session.getFakePlayer().method_5667();
            UUID other = UUID.randomUUID();
            // Only its type matters: the entity data rewriter copies the handler into any entry it
            // replaces.
            class_2941<Optional<UUID>> owner = new class_2941<>() {};
            class_2604 unrelated = new class_2604(new class_1297());
            class_8042 unchanged = new class_8042(List.of(unrelated));
            class_2739 otherOwner = new class_2739(1, List.of(new class_2945.class_7834<>(17, owner, Optional.of(other))));

            assertEquals(other, session.getClientUuidMapping().toClientUuid(other));
            // assertSame, not assertEquals: a rewriter that changes nothing must return the very
            // same packet, bundles included.
            assertSame(unrelated, PossessionPacketRewriter.rewriteForClient(unrelated, session));
            assertSame(unchanged, PossessionPacketRewriter.rewriteForClient(unchanged, session));
            assertSame(otherOwner, PossessionPacketRewriter.rewriteForClient(otherOwner, session));

            // In a bundle only the child naming the account is rebuilt; the unrelated child stays
            // the same instance, and the add-player child now carries the fake's UUID.
            class_8042 bundle = (class_8042) PossessionPacketRewriter.rewriteForClient(new class_8042(List.of(unrelated, new class_2604(session.getOriginalPlayer()))), session);
            List<class_2596<class_2602>> children = com.google.common.collect.Lists.newArrayList(bundle.method_48324());
            assertSame(unrelated, children.get(0));
            assertEquals(fake, ((class_2604) children.get(1)).method_11164());
            class_2739 accountOwner = new class_2739(1, List.of(new class_2945.class_7834<>(17, owner, Optional.of(account))));
            assertEquals(Optional.of(fake), ((class_2739) PossessionPacketRewriter.rewriteForClient(accountOwner, session)).comp_1128().get(0).comp_1117());
        }

        @Test
        void playerInfoAddsTheAccountEntryAndChoosesItsChatSession() {
            PossessionWorld world = new PossessionWorld().attach();
            // Gives the account a chat session, so the rewritten entries have one to copy.
            world.account.field_39986 = new class_7822(UUID.randomUUID());
            class_7822.class_7823 accountChat = world.account.field_39986.method_46298();
            UUID account = world.account.method_5667();
            UUID fake = world.fake.method_5667();

            // A packet with only the field_40699 action, for the account and the fake, becomes
            // three entries.
            List<class_2703.class_2705> chatOnly = ((class_2703) PossessionPacketRewriter.rewriteForClient(
                    new class_2703(EnumSet.of(class_2703.class_5893.field_40699), List.of(world.account, world.fake)), world.session)).method_46329();
            // In output order: the fake's UUID with no chat value, then the account's UUID twice,
            // each with the account's chat.
            assertEquals(List.of(fake, account, account), chatOnly.stream().map(class_2703.class_2705::comp_1106).toList());
            assertEquals(java.util.Arrays.asList(null, accountChat, accountChat), chatOnly.stream().map(class_2703.class_2705::comp_1112).toList());

            // Replacing the account's chat value checks that the rewriter reads it at rewrite
            // time, not at attach.
            world.account.field_39986 = new class_7822(UUID.randomUUID());
            List<class_2703.class_2705> withAdd = ((class_2703) PossessionPacketRewriter.rewriteForClient(
                    class_2703.method_43886(List.of(world.fake)), world.session)).method_46329();
            // The method_43886 packet for the fake alone yields one entry under the account's
            // UUID, carrying the new chat value.
            assertEquals(List.of(account), withAdd.stream().map(class_2703.class_2705::comp_1106).toList());
            assertEquals(world.account.field_39986.method_46298(), withAdd.get(0).comp_1112());
        }
    }

    @Nested
    class Reconfiguration {
        @Test
        void overflowKeepsTheNewestTabListAndResyncsThePlayerList() {
            PossessionWorld world = new PossessionWorld();
            world.session.attachToFakePlayer();
            // 256 messages reach the account while it is reconfiguring, and all of them must still
            // arrive.
            for (int i = 0; i < 256; i++) {
                world.account.method_43496(TEXT);
            }
            AtomicBoolean firstTabListDiscarded = new AtomicBoolean();
            class_2772 newest = new class_2772(TEXT, TEXT);
            // The first tab list goes out with callbacks, and the test expects their method_45083
            // to run when the newer tab list takes its place.
            world.account.field_13987.method_52391(new class_2772(TEXT, TEXT), new class_7648() {
                @Override
                public void method_45083() {
                    firstTabListDiscarded.set(true);
                }
            });
            world.account.field_13987.method_14364(newest);
            world.clientListener.method_14364(class_2703.method_43886(List.of(world.fake)));
            world.configure();

            assertTrue(firstTabListDiscarded.get());
            assertEquals(List.of(newest), world.received(class_2772.class));
            assertEquals(256, world.received(class_7439.class).size());
            List<class_7828> removals = world.received(class_7828.class);
            // Two removal packets arrive, and the second names both the account and the fake;
            // together with the two class_2703 packets this is the player list resync.
            assertEquals(2, removals.size());
            assertEquals(Set.of(world.account.method_5667(), world.fake.method_5667()), Set.copyOf(removals.get(1).comp_1105()));
            assertEquals(2, world.received(class_2703.class).size());
        }
    }
}
