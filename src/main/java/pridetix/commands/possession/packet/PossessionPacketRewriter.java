/*
 * Rewrites outgoing packets for a possession session's client. Bundles are rewritten child by
 * child, class_7828 packets have their UUID list mapped, and other packets go to the first
 * registered rewriter whose packet class matches. Each rewriter returns the same instance when it
 * changes nothing, which is how bundles detect unchanged children.
 */
package pridetix.commands.possession.packet;

import pridetix.commands.possession.PossessionSession;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_7828;
import net.minecraft.class_8042;

public abstract class PossessionPacketRewriter<P extends class_2596<?>>
{
    /**
     * Checked in order and the first isInstance match wins, so a rewriter placed earlier shadows
     * any later one for the same class.
     */
    private static final List<PossessionPacketRewriter<?>> REWRITERS = ImmutableList.of(
            new AddPlayerPacketRewriter(),
            new PlayerInfoPacketRewriter(),
            new SetEntityDataPacketRewriter()
    );
    private final Class<P> packetClass;

    protected PossessionPacketRewriter(Class<P> packetClass)
    {
        this.packetClass = packetClass;
    }

    public static class_2596<?> rewriteForClient(class_2596<?> packet, PossessionSession session)
    {
        if (packet instanceof class_8042 bundle)
        {
            ArrayList<class_2596<class_2602>> rewritten = Lists.newArrayList(bundle.method_48324());
            boolean changed = false;
            ListIterator<class_2596<class_2602>> iterator = rewritten.listIterator();
            while (iterator.hasNext())
            {
                class_2596<class_2602> child = iterator.next();
                class_2596<?> mapped = rewriteForClient(child, session);
                // Identity comparison: a child is swapped only when its rewrite returned a new
                // object, and a new bundle is built only if at least one child was swapped.
                if (mapped != child)
                {
                    @SuppressWarnings("unchecked")
                    class_2596<class_2602> replacement = (class_2596<class_2602>) mapped;
                    iterator.set(replacement);
                    changed = true;
                }
            }
            return changed ? new class_8042(rewritten) : packet;
        }
        else if (packet instanceof class_7828 remove)
        {
            // Always rebuilt, even when no UUID changes, so a bundle holding one of these is
            // always rebuilt too.
            return new class_7828(remove.comp_1105().stream()
                    .map(session.getClientUuidMapping()::toClientUuid)
                    .toList());
        }
        for (PossessionPacketRewriter<?> rewriter : REWRITERS)
        {
            if (rewriter.packetClass.isInstance(packet))
            {
                return rewriter.rewriteMatchingPacket(packet, session);
            }
        }
        return packet;
    }

    private class_2596<?> rewriteMatchingPacket(class_2596<?> packet, PossessionSession session)
    {
        // Class.cast narrows the wildcard packet to P, which the isInstance check in
        // rewriteForClient already guaranteed.
        return rewrite(this.packetClass.cast(packet), session);
    }

    /**
     * Implementations return the given instance when nothing needs changing.
     */
    protected abstract P rewrite(P packet, PossessionSession session);
}
