/*
 * Keeps the network speed tests in progress, one per player, so a test can be aborted when the
 * player's client moves to another player.
 */
package pridetix.commands.speedtest;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_3222;

public class SpeedTestCommand
{
    private static final SpeedTestCommand INSTANCE = new SpeedTestCommand();

    private final Set<UUID> runningTests = ConcurrentHashMap.newKeySet();

    public static SpeedTestCommand getInstance()
    {
        return INSTANCE;
    }

    public void abortTestFor(class_3222 player)
    {
        this.runningTests.remove(player.method_5667());
    }
}
