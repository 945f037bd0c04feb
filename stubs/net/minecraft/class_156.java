// Stand-in for Minecraft 1.20.4's Util (class_156): the monotonic clock.
package net.minecraft;

public class class_156 {
    public static long method_658() {
        return System.nanoTime() / 1_000_000L;
    }
}
