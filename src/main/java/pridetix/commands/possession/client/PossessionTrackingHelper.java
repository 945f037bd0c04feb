/*
 * Takes a player out of, and puts it back into, its world's chunk and entity tracking, so a
 * client switch starts tracking afresh.
 */
package pridetix.commands.possession.client;

import net.minecraft.class_3222;

public class PossessionTrackingHelper
{
    public static void removePlayerFromEntityTracking(class_3222 player)
    {
        player.method_51469().method_14178().method_18753(player);
    }

    public static void addPlayerToChunkAndEntityTracking(class_3222 player)
    {
        player.method_51469().method_14178().method_18755(player);
    }
}
