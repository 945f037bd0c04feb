// Stand-in for Minecraft 1.20.4's ConnectedClientData (class_8792): what a connection carries from one phase to the next.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_8792(GameProfile gameProfile, int latency, class_8791 comp_1961) {
}
