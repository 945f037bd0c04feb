// Stand-in for Minecraft 1.20.4's ServerPlayNetworkHandler (class_3244): a player's listener in the play phase.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Collections;
import java.util.Set;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public class class_3244 extends class_8609 {
    public class_3222 field_14140;
    @Nullable
    private class_243 field_14119;
    private int field_14123;
    private boolean field_14131;
    private int field_14138;
    private boolean field_14129;
    private int field_14137;
    @Nullable
    private class_1297 field_14147;
    private double field_14130;
    private double field_14146;
    private double field_14128;
    private class_7638 field_39825 = new class_7638(20);
    @Nullable
    private class_7822 field_40720;

    public class_3244(MinecraftServer server, class_2535 connection, class_3222 player, class_8792 clientData) {
        super(server, connection, clientData);
        connection.method_10763(this);
        this.field_14140 = player;
        player.field_13987 = this;
    }

    @Override
    protected GameProfile method_52403() {
        return this.field_14140.method_7334();
    }

    /**
     * Only runs the player's tick; Minecraft's also checks movement, keep-alives and idle kicks.
     */
    @Override
    public void method_18784() {
        this.field_14140.method_14226();
    }

    public void method_14372() {
        this.field_14130 = this.field_14140.method_23317();
        this.field_14146 = this.field_14140.method_23318();
        this.field_14128 = this.field_14140.method_23321();
    }

    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        this.method_14360(x, y, z, yaw, pitch, Collections.emptySet());
    }

    public void method_14360(double x, double y, double z, float yaw, float pitch, Set<class_2709> flags) {
        this.field_14119 = new class_243(x, y, z);
        this.field_14140.method_5641(x, y, z, yaw, pitch);
        // Minecraft resets this id to zero at Integer.MAX_VALUE; here it only counts up.
        this.method_14364(new class_2708(x, y, z, yaw, pitch, flags, ++this.field_14123));
    }

    public void method_45170(class_7471 message, class_2556.class_7602 params) {
        this.method_14364(new class_7438(message.sender(), message.content()));
    }

    @Override
    public void method_12069(class_2803 packet) {
        this.field_14140.method_14213(packet.comp_1963());
    }

    /**
     * Moves the player straight to the packet's coordinates, without Minecraft's thread, teleport
     * and speed checks.
     */
    public void method_12063(class_2828 packet) {
        this.field_14140.method_5814(packet.x(), packet.y(), packet.z());
    }

    /**
     * Vanilla's own reconfiguration (the debug command) is not modelled.
     */
    public void method_52279(class_8591 packet) {
    }

    /**
     * The player leaves the game.
     */
    @Override
    public void method_10839(class_2561 reason) {
        this.field_45012.method_3760().method_14611(this.field_14140);
    }
}
