/*
 * Sends a controlled player's client the full set of packets it needs to rebuild its view: world
 * setup, Fabric channel registrations, the player list and messages, the player's own state and
 * boss bars, then entity tracking and position. initializeClientForControlledPlayer drives the
 * sequence, and sendWorldInitialization supplies its first batch from the player's current world,
 * server, player list and game rules. Movement and container checks on the player's listener are
 * reset before any packet goes out, and tracking is prepared only after the state packets have
 * been sent.
 */
package pridetix.commands.possession.client;

import pridetix.commands.possession.compat.fabricapi.FabricPlayChannelRegistrationHelper;
import pridetix.commands.possession.connection.PossessionReconfiguration;
import pridetix.commands.possession.interfaces.ServerPlayerWithPossessionTracking;
import pridetix.mixins.command.possession.initialization.PlayerListAccessor;

import net.minecraft.class_1928;
import net.minecraft.class_2632;
import net.minecraft.class_2678;
import net.minecraft.class_2743;
import net.minecraft.class_2788;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5892;
import net.minecraft.server.MinecraftServer;

public class PossessionClientInitializer
{
    /**
     * Order matters here: the world batch goes first, channel registrations and the
     * reconfiguration's player list follow, and entity tracking is set up only after the player's
     * state has been sent. configuration must be non-null, because its player list and messages
     * are always sent.
     */
    public static void initializeClientForControlledPlayer(class_3222 controlledPlayer, PossessionReconfiguration configuration)
    {
        class_3244 clientListener = controlledPlayer.field_13987;
        PossessionSyncHelper.resetPlayerMovementAndContainerChecks(clientListener);

        sendWorldInitialization(controlledPlayer);
        FabricPlayChannelRegistrationHelper.resend(clientListener);
        configuration.sendPlayerListAndMessages();
        PossessionSyncHelper.sendControlledPlayerState(controlledPlayer);
        PossessionSyncHelper.sendBossEvents(controlledPlayer);

        ((ServerPlayerWithPossessionTracking) controlledPlayer).prepareEntityTracking$TISCM();
        // Tracking is prepared on the player before it is added to chunk and entity tracking;
        // method_14363 then receives the player's three coordinates and both rotation angles, so
        // the position goes out only once tracking is in place.
        PossessionTrackingHelper.addPlayerToChunkAndEntityTracking(controlledPlayer);
        clientListener.method_14363(controlledPlayer.method_23317(), controlledPlayer.method_23318(), controlledPlayer.method_23321(), controlledPlayer.method_36454(), controlledPlayer.method_36455());
        clientListener.method_14364(new class_2743(controlledPlayer));

        // A player for which method_5805 is false also gets a class_5892 built from its entity id
        // and method_6066().method_5548(); otherwise this packet is skipped.
        if (!controlledPlayer.method_5805()) {
            clientListener.method_14364(new class_5892(controlledPlayer.method_5628(), controlledPlayer.method_6066().method_5548()));
        }
    }

    /**
     * Builds class_2678 from the entity id, world and server values, three player-list values and
     * three game-rule flags, and the second flag is inverted before sending. The method_43930 step
     * runs only when method_3765 returns non-null, and the whole scoreboard is pushed last through
     * the accessor invoker.
     */
    private static void sendWorldInitialization(class_3222 player)
    {
        class_3218 world = player.method_51469();
        MinecraftServer server = world.method_8503();
        class_3324 playerList = server.method_3760();
        class_1928 gameRules = world.method_8450();

        player.field_13987.method_14364(new class_2678(
                player.method_5628(),
                world.method_8401().method_152(),
                server.method_29435(),
                playerList.method_14592(),
                playerList.method_14568(),
                playerList.method_38651(),
                gameRules.method_8355(class_1928.field_19401),
                !gameRules.method_8355(class_1928.field_20638),
                gameRules.method_8355(class_1928.field_19407),
                player.method_52374(world)
        ));
        player.field_13987.method_14364(new class_2788(server.method_3772().method_8126()));
        if (server.method_3765() != null) {
            player.method_43930(server.method_3765());
        }
        player.field_13987.method_14364(new class_2632(world.method_8401().method_207(), world.method_8401().method_197()));
        playerList.method_14606(player, world);
        ((PlayerListAccessor) playerList).invokeUpdateEntireScoreboard$TISCM(world.method_14170(), player);
    }
}
