// Stand-in for Minecraft 1.20.4's Formatting (class_124): a text colour.
package net.minecraft;

public enum class_124 {
    field_1054
}
