/*
 * A Litematica upload to Servux that a player had not finished belongs to the player the client
 * drove before a switch, so it is dropped.
 */
package pridetix.commands.possession.compat.servux;

import fi.dy.masa.servux.dataproviders.LitematicsDataProvider;

import net.minecraft.class_3222;

public class ServuxLitematicaUploadHelper
{
    public static void discardIncompleteUpload(class_3222 player)
    {
        LitematicsDataProvider.INSTANCE.cancelUpload(player.method_5667());
    }
}
