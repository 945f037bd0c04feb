// Stand-in for Minecraft 1.20.4's PublicPlayerSession (class_7822): a player's chat session.
package net.minecraft;

import java.util.UUID;

public record class_7822(UUID sessionId) {
    public class_7822.class_7823 method_46298() {
        return new class_7822.class_7823(this.sessionId);
    }

    public record class_7823(UUID sessionId) {
    }
}
