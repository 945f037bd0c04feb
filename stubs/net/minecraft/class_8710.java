// Stand-in for Minecraft 1.20.4's CustomPayload (class_8710): a custom payload's channel.
package net.minecraft;

public interface class_8710 {
    class_2960 comp_1678();
}
