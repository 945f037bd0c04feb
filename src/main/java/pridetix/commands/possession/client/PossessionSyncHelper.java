/*
 * Sends a player's own state to its client as a fixed series of packets and server-side refresh
 * calls, followed by its tracked entity values, active effects and remaining item cooldowns.
 * resetPlayerMovementAndContainerChecks clears per-listener movement fields before a controlled
 * player's client is rebuilt. sendBossEvents collects boss events from the server, from every
 * world's dragon fight and from every raid, and sends only the ones that include the player. All
 * methods are static and keep no state, and they reach fields that are not public through accessor
 * mixins.
 */
package pridetix.commands.possession.client;

import pridetix.commands.possession.interfaces.PlayerAdvancementsWithFullResync;
import pridetix.mixins.command.possession.connection.ServerGamePacketListenerImplAccessor;
import pridetix.mixins.command.possession.initialization.CooldownInstanceAccessor;
import pridetix.mixins.command.possession.initialization.EndDragonFightAccessor;
import pridetix.mixins.command.possession.initialization.ItemCooldownsAccessor;
import pridetix.mixins.command.raid.RaidAccessor;
import pridetix.mixins.command.raid.RaidManagerAccessor;
import pridetix.utils.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2629;
import net.minecraft.class_2656;
import net.minecraft.class_2696;
import net.minecraft.class_2739;
import net.minecraft.class_2748;
import net.minecraft.class_2749;
import net.minecraft.class_2781;
import net.minecraft.class_2881;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_3765;
import net.minecraft.server.MinecraftServer;

public class PossessionSyncHelper
{
    /**
     * The two private helpers run last, so entity values and cooldowns reach the client after the
     * class_2749 and class_2748 packets built from the player's fields.
     */
    public static void sendControlledPlayerState(class_3222 player)
    {
        MinecraftServer server = PlayerUtils.getServerFromPlayer(player);
        class_3324 playerList = server.method_3760();
        player.field_13987.method_14364(new class_2696(player.method_31549()));
        playerList.method_14576(player);
        player.method_14248().method_14914();
        player.method_14253().method_14904(player);
        ((PlayerAdvancementsWithFullResync) player.method_14236()).syncVisibleAdvancements$TISCM(player);
        playerList.method_14594(player);
        player.field_13987.method_14364(new class_2749(player.method_6032(), player.method_7344().method_7586(), player.method_7344().method_7589()));
        player.field_13987.method_14364(new class_2748(player.field_7510, player.field_7495, player.field_7520));

        sendEntityState(player);
        sendRemainingItemCooldowns(player);
    }

    private static void sendEntityState(class_3222 player)
    {
        // When method_46357 returns null, the class_2739 packet is skipped and the other two steps
        // still run.
        List<class_2945.class_7834<?>> trackedValues = player.method_5841().method_46357();
        if (trackedValues != null) {
            player.field_13987.method_14364(new class_2739(player.method_5628(), trackedValues));
        }
        player.field_13987.method_14364(new class_2781(player.method_5628(), player.method_6127().method_26851()));
        PlayerUtils.sendActiveEffects(player, player);
    }

    private static void sendRemainingItemCooldowns(class_3222 player)
    {
        ItemCooldownsAccessor cooldowns = (ItemCooldownsAccessor) player.method_7357();
        for (Map.Entry<class_1792, ?> entry : cooldowns.getCooldowns$TISCM().entrySet()) {
            // Remaining time is the cooldown's end tick minus the current tick counter. For
            // example, an end time of 140 with a counter of 100 sends 40, while entries that have
            // already ended give zero or less and are skipped.
            int remainingTicks = ((CooldownInstanceAccessor) entry.getValue()).getEndTime$TISCM() - cooldowns.getTickCount$TISCM();
            if (remainingTicks > 0) {
                player.field_13987.method_14364(new class_2656(entry.getKey(), remainingTicks));
            }
        }
    }

    /**
     * Clears the awaiting-position marker, both floating flags with their tick counts, and the
     * last vehicle before calling method_14372, so the listener starts from zeroed counters and
     * not from values left by the previous player.
     */
    public static void resetPlayerMovementAndContainerChecks(class_3244 listener)
    {
        ServerGamePacketListenerImplAccessor accessor = (ServerGamePacketListenerImplAccessor) listener;
        accessor.setAwaitingPositionFromClient$TISCM(null);
        accessor.setClientIsFloating$TISCM(false);
        accessor.setAboveGroundTickCount$TISCM(0);
        accessor.setClientVehicleIsFloating$TISCM(false);
        accessor.setAboveGroundVehicleTickCount$TISCM(0);
        accessor.setLastVehicle$TISCM(null);
        listener.method_14372();
    }

    public static void sendBossEvents(class_3222 player)
    {
        MinecraftServer server = PlayerUtils.getServerFromPlayer(player);
        // The server's events are copied into a new list, so the dragon and raid events added
        // below never change the server's own collection.
        List<class_3213> bossEvents = new ArrayList<>(server.method_3837().method_12969());

        for (class_3218 world : server.method_3738()) {
            class_2881 dragonFight = world.method_29198();
            // A world without a dragon fight returns null and adds nothing, while every raid in
            // the world's raid map adds its event.
            if (dragonFight != null) {
                bossEvents.add(((EndDragonFightAccessor) dragonFight).getDragonEvent$TISCM());
            }
            for (class_3765 raid : ((RaidManagerAccessor) world.method_19495()).getRaids().values()) {
                bossEvents.add(((RaidAccessor) raid).getRaidEvent$TISCM());
            }
        }

        for (class_3213 bossEvent : bossEvents) {
            // An event is sent only when method_14093 holds for it and its method_14092 collection
            // contains this player.
            if (bossEvent.method_14093() && bossEvent.method_14092().contains(player)) {
                player.field_13987.method_14364(class_2629.method_34089(bossEvent));
            }
        }
    }
}
