/*
 * Builds the server, connections and players one test needs. The account Alex joins on the client
 * connection, the fake Steve on a FakeClientConnection, and a PossessionSession pairs them. Fields
 * initialize in declaration order, so server exists before join uses it, and clientListener is
 * read before any attach moves it. The helpers read the packets that the client connection has
 * collected.
 */
package pridetix.commands.possession;

import carpet.patches.FakeClientConnection;
import com.mojang.authlib.GameProfile;
import pridetix.commands.possession.connection.PossessionConnectionState;
import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossession;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_2598;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8591;
import net.minecraft.class_8736;
import net.minecraft.class_8791;
import net.minecraft.class_8792;
import net.minecraft.server.MinecraftServer;

/**
 * A stand-in server with an account on a client connection and a fake player, as the example builds them.
 */
public class PossessionWorld {
    public final MinecraftServer server = new MinecraftServer();
    public final class_2535 client = new class_2535(class_2598.field_11941);
    public final class_3222 account = this.join(this.client, "Alex");
    public final class_3222 fake = this.join(new FakeClientConnection(class_2598.field_11941), "Steve");
    /**
     * The account's original listener; attach later gives this same object to the fake, so tests
     * compare players' listeners against it.
     */
    public final class_3244 clientListener = this.account.field_13987;
    public final PossessionSession session = new PossessionSession(this.account, this.fake);

    public PossessionWorld() {
        this.server.connections.add(this.client);
        // Drops the packets sent while both players joined, so received and takeReceived start
        // empty.
        this.client.sentPackets.clear();
    }

    private class_3222 join(class_2535 connection, String name) {
        // A fresh random id per call, so account and fake get distinct ids.
        GameProfile profile = new GameProfile(UUID.randomUUID(), name);
        class_3222 player = new class_3222(this.server, this.server.method_30002(), profile, class_8791.method_53821());
        this.server.method_3760().method_14570(connection, player, new class_8792(profile, 0, player.method_53823()));
        return player;
    }

    public PossessionWorld attach() {
        this.session.attachToFakePlayer();
        // Tests that need the switch left pending call attachToFakePlayer alone instead.
        this.configure();
        return this;
    }

    /**
     * The client acknowledges the reconfiguration and reports ready.
     */
    public void configure() {
        this.client.method_10770(new class_8591());
        this.client.method_10770(new class_8736());
    }

    public PossessionConnectionState state() {
        // The cast holds only if class_3244 implements ServerGamePacketListenerImplWithPossession
        // at run time.
        return ((ServerGamePacketListenerImplWithPossession) this.clientListener).getPossessionState$TISCM();
    }

    public <T> List<T> received(Class<T> type) {
        // Filters without removing, so repeated calls see the same packets until takeReceived
        // clears them.
        return this.client.sentPackets.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public List<class_2596<?>> takeReceived() {
        List<class_2596<?>> packets = List.copyOf(this.client.sentPackets);
        this.client.sentPackets.clear();
        return packets;
    }
}
