// Stand-in for Minecraft 1.20.4's BossBarS2CPacket (class_2629): the add action only.
package net.minecraft;

import java.util.UUID;

public record class_2629(UUID uuid, class_2561 name) implements class_2596<class_2602> {
    public static class_2629 method_34089(class_1259 bar) {
        return new class_2629(bar.method_5407(), bar.method_5414());
    }
}
