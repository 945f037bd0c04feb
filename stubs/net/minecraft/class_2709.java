// Stand-in for Minecraft 1.20.4's PositionFlag (class_2709): which teleport coordinates are relative.
package net.minecraft;

public enum class_2709 {
    field_12400
}
