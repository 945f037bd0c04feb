// Stand-in for Minecraft 1.20.4's Difficulty (class_1267): a world's difficulty.
package net.minecraft;

public enum class_1267 {
    field_5802
}
