// The host's part of a possession, as the game and Carpet would play it: one account drives a fake player and returns.
import carpet.patches.FakeClientConnection;
import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import pridetix.commands.possession.PossessionSession;

import java.util.UUID;

import net.minecraft.class_2535;
import net.minecraft.class_2598;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8591;
import net.minecraft.class_8736;
import net.minecraft.class_8791;
import net.minecraft.class_8792;
import net.minecraft.server.MinecraftServer;

/**
 * Plays one possession from start to end on a server built in memory: both players join, the
 * account's client attaches to the fake player, three server ticks pass, then it detaches, and the
 * packets sent over the account's connection are printed after each stage.
 */
public class PossessionExample {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        // Registers one global play channel, so ServerPlayNetworking.getGlobalReceivers, which
        // FabricPlayChannelRegistrationHelper resends, is not empty.
        ServerPlayNetworking.registerGlobalReceiver(new class_2960("example", "hello"));
        class_2535 client = new class_2535(class_2598.field_11941);
        server.connections.add(client);
        class_3222 account = join(server, client, "Alex");
        class_3222 fake = join(server, new FakeClientConnection(class_2598.field_11941), "Steve");
        System.out.println("Alex is " + account.method_5667() + ", entity " + account.method_5628());
        System.out.println("Steve is " + fake.method_5667() + ", entity " + fake.method_5628());
        // Clears the join traffic, so the first printout holds only what attaching sends.
        client.sentPackets.clear();

        PossessionSession session = new PossessionSession(account, fake);
        session.attachToFakePlayer();
        // The client's acknowledgement hands the connection to the pending
        // PossessionReconfiguration, and its ready packet ends it through
        // returnToControlledPlayer, so attach needs this reply before the client drives the fake
        // player.
        configure(client);
        print("Attach: Alex's client drives Steve", client);
        for (int tick = 0; tick < 3; tick++) {
            // Each call runs the server tick that MinecraftServerMixin follows with
            // tickOriginalPlayers, so the detached account is ticked three times.
            server.method_3748(() -> true);
        }

        session.detachAndResynchronizeOriginalPlayer();
        // Detaching reconfigures the client again, so the same two-packet reply is needed.
        configure(client);
        print("Detach: Alex's client returns to Alex", client);
    }

    private static class_3222 join(MinecraftServer server, class_2535 connection, String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
        class_3222 player = new class_3222(server, server.method_30002(), profile, class_8791.method_53821());
        server.method_3760().method_14570(connection, player, new class_8792(profile, 0, player.method_53823()));
        return player;
    }

    /**
     * The client's side of configuration: it acknowledges the reconfiguration, then says it is ready.
     */
    private static void configure(class_2535 client) {
        client.method_10770(new class_8591());
        client.method_10770(new class_8736());
    }

    private static void print(String title, class_2535 client) {
        System.out.println("== " + title);
        client.sentPackets.forEach(packet -> System.out.println("  " + packet));
        client.sentPackets.clear();
    }
}
