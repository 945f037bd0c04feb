// Stand-in for Minecraft 1.20.4's ChunkFilter (class_8603): the chunks a player watches, as the chunk at their centre.
package net.minecraft;

public record class_8603(int centerX, int centerZ) {
    public static final class_8603 field_44986 = new class_8603(Integer.MIN_VALUE, Integer.MIN_VALUE);
}
