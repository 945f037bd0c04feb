// Stand-in for Minecraft 1.20.4's AcknowledgmentValidator (class_7638): the window of chat messages the client must acknowledge.
package net.minecraft;

public record class_7638(int size) {
}
