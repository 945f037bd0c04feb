// Stand-in for Minecraft 1.20.4's EntityAttributesS2CPacket (class_2781): a packet record.
package net.minecraft;

import java.util.Collection;

public record class_2781(int entityId, Collection<String> attributes) implements class_2596<class_2602> {}
