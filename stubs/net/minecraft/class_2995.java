// Stand-in for Minecraft 1.20.4's ServerScoreboard (class_2995): a scoreboard without teams or objectives.
package net.minecraft;

public class class_2995 {
}
