// Stand-in for Minecraft 1.20.4's PlayerListS2CPacket (class_2703): player list entries and the actions they carry.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike Minecraft's, this packet has no buffer constructor or write method, so it is never
 * encoded.
 */
public class class_2703 implements class_2596<class_2602> {
    private final EnumSet<class_2703.class_5893> field_40698;
    private final List<class_2703.class_2705> field_12369;

    public class_2703(EnumSet<class_2703.class_5893> actions, Collection<class_3222> players) {
        this.field_40698 = actions;
        this.field_12369 = players.stream().map(class_2703.class_2705::new).toList();
    }

    public static class_2703 method_43886(Collection<class_3222> players) {
        return new class_2703(EnumSet.allOf(class_2703.class_5893.class), players);
    }

    public EnumSet<class_2703.class_5893> method_46327() {
        return this.field_40698;
    }

    public List<class_2703.class_2705> method_46329() {
        return this.field_12369;
    }

    public List<class_2703.class_2705> method_46330() {
        return this.field_40698.contains(class_2703.class_5893.field_29136) ? this.field_12369 : List.of();
    }

    @Override
    public String toString() {
        return "class_2703[actions=" + this.field_40698 + ", entries=" + this.field_12369 + "]";
    }

    /**
     * Only two actions exist here, where Minecraft's enum has six.
     */
    public enum class_5893 {
        field_29136,
        field_40699
    }

    public record class_2705(UUID comp_1106, @Nullable GameProfile comp_1107, boolean comp_1108, int comp_1109,
                             class_1934 comp_1110, @Nullable class_2561 comp_1111, @Nullable class_7822.class_7823 comp_1112) {
        public class_2705(class_3222 player) {
            this(player.method_5667(), player.method_7334(), true, player.field_13987.method_52405(), player.field_13974.method_14257(),
                    player.method_14206(), player.method_45163() == null ? null : player.method_45163().method_46298());
        }
    }
}
