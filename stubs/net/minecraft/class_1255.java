// Stand-in for Minecraft 1.20.4's ThreadExecutor (class_1255): the thread that runs the server.
package net.minecraft;

public interface class_1255 {
    boolean method_18854();
}
