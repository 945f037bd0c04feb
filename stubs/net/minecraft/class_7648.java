// Stand-in for Minecraft 1.20.4's PacketCallbacks (class_7648): what runs once a packet is sent.
package net.minecraft;

public interface class_7648 {
    default void method_45083() {
    }
}
