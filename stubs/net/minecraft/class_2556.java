// Stand-in for Minecraft 1.20.4's MessageType (class_2556): a chat type; only its parameters are modelled.
package net.minecraft;

public class class_2556 {
    public record class_7602(class_2561 name) {
    }
}
