// Stand-in for Minecraft 1.20.4's TrackedDataHandler (class_2941): the type of an entity's tracked value.
package net.minecraft;

public interface class_2941<T> {
}
