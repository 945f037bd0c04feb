// Stand-in for Servux's Litematica data provider: the schematic uploads still arriving, by player.
package fi.dy.masa.servux.dataproviders;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LitematicsDataProvider {
    public static final LitematicsDataProvider INSTANCE = new LitematicsDataProvider();
    private final Map<UUID, ByteArrayOutputStream> incompleteUploads = new ConcurrentHashMap<>();

    public void cancelUpload(UUID player) {
        this.incompleteUploads.remove(player);
    }
}
