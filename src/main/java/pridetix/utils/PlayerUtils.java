/*
 * Player helpers. getServerFromPlayer reaches the server through the player's world.
 * sendActiveEffects sends one class_2783 packet per active effect of one player, tagged with that
 * player's entity number, over another player's connection.
 */
package pridetix.utils;

import net.minecraft.class_1293;
import net.minecraft.class_2783;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PlayerUtils
{
    public static MinecraftServer getServerFromPlayer(class_3222 player)
    {
        return player.method_51469().method_8503();
    }

    /**
     * Sends each of player's active effects to receiver's client.
     */
    public static void sendActiveEffects(class_3222 player, class_3222 receiver)
    {
        for (class_1293 effect : player.method_6026())
        {
            receiver.field_13987.method_14364(new class_2783(player.method_5628(), effect));
        }
    }
}
