// Stand-in for Minecraft 1.20.4's DamageTracker (class_1283): what killed a player.
package net.minecraft;

public class class_1283 {
    private final class_1297 entity;

    public class_1283(class_1297 entity) {
        this.entity = entity;
    }

    public class_2561 method_5548() {
        return class_2561.method_43470(this.entity + " died");
    }
}
