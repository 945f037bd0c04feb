// Stand-in for Minecraft 1.20.4's PacketListener (class_2547): what a connection hands packets to.
package net.minecraft;

public interface class_2547 {
    void method_10839(class_2561 reason);
}
