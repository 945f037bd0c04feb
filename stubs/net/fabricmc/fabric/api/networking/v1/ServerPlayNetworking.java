// Stand-in for Fabric API's ServerPlayNetworking: the play channels registered on the server.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_2960;

public final class ServerPlayNetworking {
    private static final Set<class_2960> GLOBAL_RECEIVERS = new LinkedHashSet<>();

    public static boolean registerGlobalReceiver(class_2960 channelName) {
        return GLOBAL_RECEIVERS.add(channelName);
    }

    public static Set<class_2960> getGlobalReceivers() {
        return Collections.unmodifiableSet(GLOBAL_RECEIVERS);
    }
}
