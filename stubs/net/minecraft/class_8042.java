// Stand-in for Minecraft 1.20.4's BundleS2CPacket (class_8042): packets the client applies together.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * Keeps an immutable copy of the given packets and returns them in their original order.
 */
public class class_8042 implements class_2596<class_2602> {
    private final List<class_2596<class_2602>> packets;

    public class_8042(Iterable<class_2596<class_2602>> packets) {
        this.packets = ImmutableList.copyOf(packets);
    }

    public Iterable<class_2596<class_2602>> method_48324() {
        return this.packets;
    }

    @Override
    public String toString() {
        return "class_8042" + this.packets;
    }
}
