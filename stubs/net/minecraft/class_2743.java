// Stand-in for Minecraft 1.20.4's EntityVelocityUpdateS2CPacket (class_2743): 
package net.minecraft;

public record class_2743(int id, class_243 velocity) implements class_2596<class_2602> {
    public class_2743(class_1297 entity) {
        this(entity.method_5628(), entity.method_18798());
    }
}
