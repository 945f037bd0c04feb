// Stand-in for Minecraft 1.20.4's PlayerMoveC2SPacket (class_2828): the client's new position.
package net.minecraft;

public record class_2828(double x, double y, double z) implements class_2596<class_3244> {
    @Override
    public void method_11054(class_3244 listener) {
        listener.method_12063(this);
    }
}
