// Stand-in for Minecraft 1.20.4's NetworkThreadUtils (class_2600): the main-thread check of packet handlers.
package net.minecraft;

public class class_2600 {
    public static void method_11074(class_2596<?> packet, class_2547 listener, class_1255 engine) {
        if (!engine.method_18854()) {
            throw new IllegalStateException("Handled off the server thread: " + packet);
        }
    }
}
