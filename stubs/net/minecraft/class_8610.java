// Stand-in for Minecraft 1.20.4's ServerConfigurationNetworkHandler (class_8610): the listener of the configuration phase.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_8610 extends class_8609 {
    private final GameProfile field_45022;
    private class_8791 field_46157;

    public class_8610(MinecraftServer server, class_2535 connection, class_8792 clientData) {
        super(server, connection, clientData);
        this.field_45022 = clientData.gameProfile();
        this.field_46157 = clientData.comp_1961();
    }

    @Override
    protected GameProfile method_52403() {
        return this.field_45022;
    }

    @Override
    public void method_18784() {
    }

    @Override
    public void method_12069(class_2803 packet) {
        this.field_46157 = packet.comp_1963();
    }

    @Override
    public void method_10839(class_2561 reason) {
    }

    /**
     * The stand-in has no registries, features or resource packs to sync, so the client is told
     * at once that configuration is done.
     */
    public void method_52409() {
        this.field_45013.method_10743(new class_8733());
    }

    /**
     * The client is ready; joining the player list after a plain login is not modelled.
     */
    public void method_52408(class_8736 packet) {
    }
}
