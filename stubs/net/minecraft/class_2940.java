// Stand-in for Minecraft 1.20.4's TrackedData (class_2940): the key of an entity's tracked value.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> type) {
}
