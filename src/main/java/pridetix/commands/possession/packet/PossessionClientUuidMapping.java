/*
 * The UUIDs as the possessing client sees them: the client's local player keeps the account's
 * UUID, so the account and the controlled player swap UUIDs and every other UUID stays.
 */
package pridetix.commands.possession.packet;

import java.util.UUID;

public class PossessionClientUuidMapping
{
    private final UUID accountUuid;
    private final UUID controlledUuid;

    public PossessionClientUuidMapping(UUID accountUuid, UUID controlledUuid)
    {
        this.accountUuid = accountUuid;
        this.controlledUuid = controlledUuid;
    }

    public UUID toClientUuid(UUID uuid)
    {
        if (uuid.equals(this.accountUuid))
        {
            return this.controlledUuid;
        }
        return uuid.equals(this.controlledUuid) ? this.accountUuid : uuid;
    }
}
