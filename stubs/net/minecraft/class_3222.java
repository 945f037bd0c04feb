// Stand-in for Minecraft 1.20.4's ServerPlayerEntity (class_3222): a player on the server, with the state the mod sends to its client.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public class class_3222 extends class_1297 {
    public class_3244 field_13987;
    public final class_3225 field_13974 = new class_3225();
    public float field_6212;
    public float field_6250;
    public float field_7510;
    public int field_7495;
    public int field_7520;
    @Nullable
    public class_7822 field_39986;
    class_8603 field_44991 = class_8603.field_44986;
    private final class_3218 world;
    private final GameProfile profile;
    private class_8791 clientOptions;
    private boolean jumping;
    /**
     * Health stays at 20 here; Minecraft's changes with damage and healing.
     */
    private final float health = 20.0F;
    private final class_1656 abilities = new class_1656();
    private final class_3442 statHandler = new class_3442();
    private final class_3441 recipeBook = new class_3441();
    private final class_2985 advancementTracker = new class_2985();
    private final class_1702 hungerManager = new class_1702();
    private final class_5131 attributes = new class_5131();
    private final class_1796 itemCooldownManager = new class_1796();
    private final class_1283 damageTracker = new class_1283(this);
    private final List<class_1293> statusEffects = new ArrayList<>();

    /**
     * Unlike Minecraft's, the server argument is dropped and the player is not placed at the
     * world's spawn.
     */
    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, class_8791 clientOptions) {
        this.world = world;
        this.profile = profile;
        this.uuid = profile.getId();
        this.clientOptions = clientOptions;
    }

    public GameProfile method_7334() {
        return this.profile;
    }

    public class_3218 method_51469() {
        return this.world;
    }

    /**
     * Run by the player's listener each tick: cooldowns count down and advancement changes go out.
     */
    public void method_14226() {
        this.itemCooldownManager.method_7903();
        this.advancementTracker.method_12876(this);
    }

    /**
     * No container is modelled, so there is none to close.
     */
    public void method_7346() {
    }

    /**
     * No item use is modelled, so there is none to stop.
     */
    public void method_6021() {
    }

    public void method_6100(boolean jumping) {
        this.jumping = jumping;
    }

    public void method_14213(class_8791 clientOptions) {
        this.clientOptions = clientOptions;
    }

    public class_8791 method_53823() {
        return this.clientOptions;
    }

    @Nullable
    public class_2561 method_14206() {
        return null;
    }

    @Nullable
    public class_7822 method_45163() {
        return this.field_39986;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }

    public class_3442 method_14248() {
        return this.statHandler;
    }

    public class_3441 method_14253() {
        return this.recipeBook;
    }

    public class_2985 method_14236() {
        return this.advancementTracker;
    }

    public float method_6032() {
        return this.health;
    }

    public class_1702 method_7344() {
        return this.hungerManager;
    }

    public class_5131 method_6127() {
        return this.attributes;
    }

    public class_1796 method_7357() {
        return this.itemCooldownManager;
    }

    public class_1283 method_6066() {
        return this.damageTracker;
    }

    public Collection<class_1293> method_6026() {
        return this.statusEffects;
    }

    /**
     * Minecraft's sends the description in a metadata packet; this one ignores its argument.
     */
    public void method_43930(class_2926 metadata) {
        // The stand-in has no server-list status to send.
    }

    public void method_14240() {
        // Ends the teleport, which the stand-in does not track.
    }

    /**
     * Carries only the world's toString and game mode, of the many fields Minecraft's spawn info
     * holds, such as seed hash and previous mode.
     */
    public class_8589 method_52374(class_3218 world) {
        return new class_8589(world.toString(), this.field_13974.method_14257());
    }

    public void method_43496(class_2561 message) {
        this.field_13987.method_14364(new class_7439(message, false));
    }

    @Override
    public String toString() {
        return this.profile.getName();
    }
}
