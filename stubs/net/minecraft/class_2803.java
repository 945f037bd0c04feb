// Stand-in for Minecraft 1.20.4's ClientOptionsC2SPacket (class_2803): the client's options.
package net.minecraft;

public record class_2803(class_8791 comp_1963) implements class_2596<class_8609> {
    @Override
    public void method_11054(class_8609 listener) {
        listener.method_12069(this);
    }
}
