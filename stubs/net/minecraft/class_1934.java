// Stand-in for Minecraft 1.20.4's GameMode (class_1934): a player's game mode.
package net.minecraft;

public enum class_1934 {
    field_9215
}
