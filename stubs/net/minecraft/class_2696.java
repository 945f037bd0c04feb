// Stand-in for Minecraft 1.20.4's PlayerAbilitiesS2CPacket (class_2696): the abilities the stand-in keeps.
package net.minecraft;

public record class_2696(boolean flying, boolean allowFlying) implements class_2596<class_2602> {
    public class_2696(class_1656 abilities) {
        this(abilities.field_7479, abilities.field_7478);
    }
}
