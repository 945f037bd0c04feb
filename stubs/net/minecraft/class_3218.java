// Stand-in for Minecraft 1.20.4's ServerWorld (class_3218): a world: its rules, chunk manager, boss fights and raids.
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public class class_3218 {
    private final MinecraftServer server;
    private final class_5217 properties = new class_5217();
    private final class_1928 gameRules = new class_1928();
    private final class_3215 chunkManager = new class_3215();
    /**
     * Unlike Minecraft, which shares the server's scoreboard, each world here makes its own.
     */
    private final class_2995 scoreboard = new class_2995();
    private final class_3767 raidManager = new class_3767();
    @Nullable
    public class_2881 enderDragonFight;

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return this.server;
    }

    public class_5217 method_8401() {
        return this.properties;
    }

    public class_1928 method_8450() {
        return this.gameRules;
    }

    public class_3215 method_14178() {
        return this.chunkManager;
    }

    public class_2995 method_14170() {
        return this.scoreboard;
    }

    @Nullable
    public class_2881 method_29198() {
        return this.enderDragonFight;
    }

    public class_3767 method_19495() {
        return this.raidManager;
    }

    /**
     * Fixed here; Minecraft's names the level instead.
     */
    @Override
    public String toString() {
        return "minecraft:overworld";
    }
}
