// Stand-in for Minecraft 1.20.4's SyncedClientOptions (class_8791): the client's options that the server keeps.
package net.minecraft;

public record class_8791(String language, int viewDistance) {
    public static class_8791 method_53821() {
        return new class_8791("en_us", 2);
    }
}
