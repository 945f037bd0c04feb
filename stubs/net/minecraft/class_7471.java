// Stand-in for Minecraft 1.20.4's SignedMessage (class_7471): a chat message with its sender.
package net.minecraft;

import java.util.UUID;

public record class_7471(UUID sender, class_2561 content) {
}
