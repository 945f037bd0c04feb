// Stand-in for Minecraft 1.20.4's ClientPlayPacketListener (class_2602): the client's side of the play phase.
package net.minecraft;

public interface class_2602 extends class_2547 {
}
