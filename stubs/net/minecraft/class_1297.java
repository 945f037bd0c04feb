// Stand-in for Minecraft 1.20.4's Entity (class_1297): identity, position and the flags the mod reads.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int nextId = 1;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private float stepHeight = 0.6F;
    private boolean removed;
    private boolean sneaking;
    private boolean sprinting;
    private final class_2945 dataTracker = new class_2945();

    public int method_5628() {
        return this.id;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public float method_36454() {
        return this.yaw;
    }

    public float method_36455() {
        return this.pitch;
    }

    /**
     * Only stores coordinates; Minecraft's Entity also moves its bounding box.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5641(double x, double y, double z, float yaw, float pitch) {
        this.method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Nothing moves an entity by itself here.
     */
    public class_243 method_18798() {
        return class_243.field_1353;
    }

    public float method_49476() {
        return this.stepHeight;
    }

    public void method_49477(float stepHeight) {
        this.stepHeight = stepHeight;
    }

    public boolean method_31481() {
        return this.removed;
    }

    public void method_31472() {
        this.removed = true;
    }

    public boolean method_5805() {
        return !this.removed;
    }

    /**
     * Stored in plain fields that nothing reads; Minecraft keeps sneaking and sprinting as flags
     * in the data tracker.
     */
    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public class_2945 method_5841() {
        return this.dataTracker;
    }
}
