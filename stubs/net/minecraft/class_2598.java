// Stand-in for Minecraft 1.20.4's NetworkSide (class_2598): the direction packets travel.
package net.minecraft;

public enum class_2598 {
    field_11941,
    field_11942
}
