// Stand-in for Minecraft 1.20.4's Item (class_1792): an item, known by name.
package net.minecraft;

public record class_1792(String name) {
}
