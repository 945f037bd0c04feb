// Stand-in for Minecraft 1.20.4's Identifier (class_2960): a namespaced id.
package net.minecraft;

public record class_2960(String namespace, String path) {
    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
