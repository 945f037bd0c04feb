/*
 * Maps UUIDs held in tracked entity values, such as an owner, through the session's client
 * mapping, so they name the players as the client sees them.
 */
package pridetix.commands.possession.packet;

import pridetix.commands.possession.PossessionSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_2739;
import net.minecraft.class_2941;
import net.minecraft.class_2945;

public class SetEntityDataPacketRewriter extends PossessionPacketRewriter<class_2739>
{
    public SetEntityDataPacketRewriter()
    {
        super(class_2739.class);
    }

    @Override
    protected class_2739 rewrite(class_2739 packet, PossessionSession session)
    {
        List<class_2945.class_7834<?>> values = new ArrayList<>();
        boolean changed = false;
        for (class_2945.class_7834<?> value : packet.comp_1128())
        {
            // Only Optional<UUID> values are mapped; a UUID that maps to itself keeps its entry.
            if (value.comp_1117() instanceof Optional<?> optional && optional.orElse(null) instanceof UUID uuid)
            {
                UUID clientUuid = session.getClientUuidMapping().toClientUuid(uuid);
                if (!clientUuid.equals(uuid))
                {
                    @SuppressWarnings("unchecked")
                    class_2941<Optional<UUID>> handler = (class_2941<Optional<UUID>>) value.comp_1116();
                    values.add(new class_2945.class_7834<>(value.comp_1115(), handler, Optional.of(clientUuid)));
                    changed = true;
                    continue;
                }
            }
            values.add(value);
        }
        return changed ? new class_2739(packet.comp_1127(), values) : packet;
    }
}
