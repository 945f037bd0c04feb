// Stand-in for Minecraft 1.20.4's StatusEffectInstance (class_1293): an active effect.
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier) {
}
