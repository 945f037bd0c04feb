// Stand-in for Minecraft 1.20.4's CommonPlayerSpawnInfo (class_8589): the spawn values of a join packet.
package net.minecraft;

public record class_8589(String dimension, class_1934 comp_1556) {
}
