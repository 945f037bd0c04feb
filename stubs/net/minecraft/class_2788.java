// Stand-in for Minecraft 1.20.4's SynchronizeRecipesS2CPacket (class_2788): a packet record.
package net.minecraft;

import java.util.Collection;

public record class_2788(Collection<String> recipes) implements class_2596<class_2602> {}
