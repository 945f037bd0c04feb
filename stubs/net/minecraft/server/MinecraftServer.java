// Stand-in for Minecraft 1.20.4's MinecraftServer: one world, its players, and the connections it ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.minecraft.class_1255;
import net.minecraft.class_1863;
import net.minecraft.class_2535;
import net.minecraft.class_2926;
import net.minecraft.class_3004;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import org.jetbrains.annotations.Nullable;

public class MinecraftServer implements class_1255 {
    private final Thread serverThread = Thread.currentThread();
    private final class_3324 playerManager = new class_3324(this);
    private final List<class_3218> worlds = new ArrayList<>();
    private final class_3004 bossBarManager = new class_3004();
    private final class_1863 recipeManager = new class_1863();
    @Nullable
    private class_2926 metadata;
    /**
     * The client connections that the network io ticks.
     */
    public final List<class_2535> connections = new ArrayList<>();

    public MinecraftServer() {
        this.worlds.add(new class_3218(this));
    }

    /**
     * One server tick: each connection ticks its listener.
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        for (class_2535 connection : List.copyOf(this.connections)) {
            connection.method_10754();
        }
    }

    public class_3324 method_3760() {
        return this.playerManager;
    }

    public Iterable<class_3218> method_3738() {
        return this.worlds;
    }

    public class_3218 method_30002() {
        // Takes the first listed world, where Minecraft looks up the overworld by its registry
        // key.
        return this.worlds.get(0);
    }

    public Set<String> method_29435() {
        return this.worlds.stream().map(Object::toString).collect(Collectors.toSet());
    }

    public class_3004 method_3837() {
        return this.bossBarManager;
    }

    public class_1863 method_3772() {
        return this.recipeManager;
    }

    /**
     * Nothing in this stub assigns the field, so this always returns null; Minecraft fills it with
     * the server status once the server starts.
     */
    @Nullable
    public class_2926 method_3765() {
        return this.metadata;
    }

    @Override
    public boolean method_18854() {
        return Thread.currentThread() == this.serverThread;
    }
}
