// Stand-in for Minecraft 1.20.4's ServerStatHandler (class_3442): a player's statistics, which are not modelled.
package net.minecraft;

public class class_3442 {
    public void method_14914() {
    }
}
