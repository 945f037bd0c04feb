// Stand-in for Minecraft 1.20.4's EnderDragonFight (class_2881): the dragon fight's boss bar.
package net.minecraft;

public class class_2881 {
    private final class_3213 field_13119 = new class_3213(class_2561.method_43470("Ender Dragon"));
}
