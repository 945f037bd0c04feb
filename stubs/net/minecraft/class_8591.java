// Stand-in for Minecraft 1.20.4's AcknowledgeReconfigurationC2SPacket (class_8591): the client's answer to class_8588.
package net.minecraft;

public record class_8591() implements class_2596<class_3244> {
    @Override
    public void method_11054(class_3244 listener) {
        listener.method_52279(this);
    }
}
