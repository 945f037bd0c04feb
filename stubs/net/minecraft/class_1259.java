// Stand-in for Minecraft 1.20.4's BossBar (class_1259): a boss bar's id and name.
package net.minecraft;

import java.util.UUID;

public class class_1259 {
    private final UUID uuid = UUID.randomUUID();
    private final class_2561 name;

    public class_1259(class_2561 name) {
        this.name = name;
    }

    public UUID method_5407() {
        return this.uuid;
    }

    public class_2561 method_5414() {
        return this.name;
    }
}
