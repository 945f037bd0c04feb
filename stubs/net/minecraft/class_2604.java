// Stand-in for Minecraft 1.20.4's EntitySpawnS2CPacket (class_2604): an entity appearing to the client.
package net.minecraft;

import java.util.UUID;

public class class_2604 implements class_2596<class_2602> {
    private final int field_11953;
    private final UUID field_11952;

    public class_2604(class_1297 entity) {
        this.field_11953 = entity.method_5628();
        this.field_11952 = entity.method_5667();
    }

    public UUID method_11164() {
        return this.field_11952;
    }

    @Override
    public String toString() {
        return "class_2604[id=" + this.field_11953 + ", uuid=" + this.field_11952 + "]";
    }
}
