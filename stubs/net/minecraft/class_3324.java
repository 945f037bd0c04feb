// Stand-in for Minecraft 1.20.4's PlayerManager (class_3324): the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /**
     * The player joins: it gets its play listener, everyone learns of it, it learns of everyone,
     * and its world starts tracking it.
     */
    public void method_14570(class_2535 connection, class_3222 player, class_8792 clientData) {
        new class_3244(this.server, connection, player, clientData);
        this.players.add(player);
        this.method_14581(class_2703.method_43886(List.of(player)));
        player.field_13987.method_14364(class_2703.method_43886(this.players));
        player.method_51469().method_14178().method_18755(player);
    }

    public void method_14611(class_3222 player) {
        player.method_51469().method_14178().method_18753(player);
        player.method_31472();
        this.players.remove(player);
        this.method_14581(new class_7828(List.of(player.method_5667())));
    }

    public void method_14581(class_2596<?> packet) {
        for (class_3222 player : List.copyOf(this.players)) {
            player.field_13987.method_14364(packet);
        }
    }

    public List<class_3222> method_14571() {
        return this.players;
    }

    public int method_14592() {
        return 20;
    }

    public int method_14568() {
        return 10;
    }

    public int method_38651() {
        return 10;
    }

    public void method_14576(class_3222 player) {
        player.field_13987.method_14364(new class_2641());
    }

    /**
     * Inventory and selected slot are not modelled, so nothing is sent.
     */
    public void method_14594(class_3222 player) {
    }

    /**
     * World border, time and weather are not modelled, so nothing is sent.
     */
    public void method_14606(class_3222 player, class_3218 world) {
    }

    /**
     * The stand-in scoreboard has no teams or objectives, so nothing is sent.
     */
    private void method_14588(class_2995 scoreboard, class_3222 player) {
    }
}
