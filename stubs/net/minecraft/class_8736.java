// Stand-in for Minecraft 1.20.4's ReadyC2SPacket (class_8736): the client has finished configuration.
package net.minecraft;

public record class_8736() implements class_2596<class_8610> {
    @Override
    public void method_11054(class_8610 listener) {
        listener.method_52408(this);
    }
}
