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
import net.minecraft.class_2828;
import net.minecraft.class_7438;
import net.minecraft.class_7439;
import net.minecraft.class_7471;
import net.minecraft.class_7648;
import net.minecraft.class_7828;
import net.minecraft.class_8588;
import net.minecraft.class_8791;
import net.minecraft.class_2803;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * One test for each job, driven as the game drives it.
 */
class PossessionJobsTest {
    private static final class_2561 REASON = class_2561.method_43470("bye");

    @Test
    void attachRebuildsTheClientAsTheFakePlayer() {
        PossessionWorld world = new PossessionWorld().attach();

        assertEquals(List.of(world.account.method_5667(), world.fake.method_5667()), world.received(class_7828.class).get(0).comp_1105());
        assertEquals(1, world.received(class_8588.class).size());
        assertEquals(world.fake.method_5628(), world.received(class_2678.class).get(0).comp_88());
        class_2703.class_2705 first = world.received(class_2703.class).get(0).method_46329().get(0);
        assertEquals("Alex", first.comp_1107().getName());
        assertEquals(world.fake.method_5667(), first.comp_1106());
        assertEquals(1, world.received(class_2708.class).size());
        assertSame(world.clientListener, world.fake.field_13987);
        assertInstanceOf(DetachedPlayerNetworkHandler.class, world.account.field_13987);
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
        assertNull(PossessionManager.getInstance().findSessionByGameListener(world.clientListener));
    }

    @Test
    void clientDisconnectLogsOutTheAccountAndNotTheFakePlayer() {
        PossessionWorld world = new PossessionWorld().attach();
        world.client.method_10747(REASON);

        assertEquals(List.of(world.fake), world.server.method_3760().method_14571());
        assertSame(world.clientListener, world.account.field_13987);
        assertFalse(world.session.markDetachRequested());
    }

    @Test
    void detachedAccountRoutesItsPacketsChatAndDisconnects() {
        PossessionWorld world = new PossessionWorld().attach();
        world.takeReceived();
        world.account.method_43496(class_2561.method_43470("for Alex"));
        AtomicBoolean completed = new AtomicBoolean();
        world.account.field_13987.method_52391(new class_2604(world.fake), new class_7648() {
            @Override
            public void method_45083() {
                completed.set(true);
            }
        });
        world.account.field_13987.method_45170(new class_7471(world.account.method_5667(), REASON), new class_2556.class_7602(REASON));
        world.account.field_13987.method_14363(16, 64, 32, 0, 0);

        assertEquals(1, world.received(class_7439.class).size());
        assertTrue(completed.get());
        assertTrue(world.received(class_2604.class).isEmpty());
        assertEquals(1, world.received(class_7438.class).size());
        assertEquals(16, world.account.method_23317());

        world.account.field_13987.method_52396(REASON);
        assertFalse(world.client.method_10758());
    }

    @Test
    void serverTickKeepsTheDetachedAccountTicking() {
        PossessionWorld world = new PossessionWorld().attach();
        class_1792 pearl = new class_1792("ender_pearl");
        world.account.method_7357().method_7906(pearl, 1);
        world.server.method_3748(() -> true);

        assertFalse(world.account.method_7357().method_7904(pearl));
    }
}
