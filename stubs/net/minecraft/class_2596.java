// Stand-in for Minecraft 1.20.4's Packet (class_2596): a packet, applied to its listener on arrival.
package net.minecraft;

public interface class_2596<T extends class_2547> {
    /**
     * Packets the server only sends are never applied here.
     */
    default void method_11054(T listener) {
    }
}
