// Stand-in for Minecraft 1.20.4's ClientStatusC2SPacket (class_2799): the client's respawn or statistics request; its handling is not modelled.
package net.minecraft;

public record class_2799(class_2799.class_2800 mode) implements class_2596<class_2547> {
    public class_2799.class_2800 method_12119() {
        return this.mode;
    }

    public enum class_2800 {
        field_12775,
        field_12774
    }
}
