// Stand-in for Minecraft 1.20.4's KeepAliveC2SPacket (class_2827): the client's keep-alive answer.
package net.minecraft;

public record class_2827(long id) implements class_2596<class_8609> {
    @Override
    public void method_11054(class_8609 listener) {
        listener.method_52393(this);
    }
}
