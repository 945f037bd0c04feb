// Stand-in for Minecraft 1.20.4's Raid (class_3765): a raid's boss bar.
package net.minecraft;

public class class_3765 {
    private final class_3213 field_16607 = new class_3213(class_2561.method_43470("Raid"));
}
