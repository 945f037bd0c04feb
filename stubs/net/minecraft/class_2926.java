// Stand-in for Minecraft 1.20.4's ServerMetadata (class_2926): the status shown in the server list.
package net.minecraft;

public record class_2926(class_2561 description) {
}
