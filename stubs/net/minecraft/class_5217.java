// Stand-in for Minecraft 1.20.4's WorldProperties (class_5217): a world's difficulty and hardcore flag.
package net.minecraft;

public class class_5217 {
    public boolean method_152() {
        return false;
    }

    public class_1267 method_207() {
        return class_1267.field_5802;
    }

    public boolean method_197() {
        return false;
    }
}
