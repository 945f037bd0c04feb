/*
 * Rewrites the add-player packet for the account's own entity so that it carries the UUID mapped
 * for the client, building a fresh packet from the account player instead of altering the one
 * passed in.
 */
package pridetix.commands.possession.packet;

import pridetix.commands.possession.PossessionSession;
import pridetix.mixins.command.possession.connection.ClientboundAddPlayerPacketAccessor;

import java.util.UUID;

import net.minecraft.class_2604;

/**
 * 将原始账号玩家的 add player 包，改写为使用客户端侧映射后的 UUID 的副本
 */
public class AddPlayerPacketRewriter extends PossessionPacketRewriter<class_2604>
{
    public AddPlayerPacketRewriter()
    {
        super(class_2604.class);
    }

    @Override
    protected class_2604 rewrite(class_2604 addPlayer, PossessionSession session)
    {
        UUID uuid = ((ClientboundAddPlayerPacketAccessor) addPlayer).getPlayerId$TISCM();
        // Returning the same instance tells the bundle walker in PossessionPacketRewriter that
        // nothing changed.
        if (!uuid.equals(session.getOriginalPlayer().method_5667()))
        {
            // This is not about us, leave it alone
            return addPlayer;
        }
        class_2604 copy = new class_2604(session.getOriginalPlayer());
        ((ClientboundAddPlayerPacketAccessor) copy).setPlayerId$TISCM(session.getClientUuidMapping().toClientUuid(uuid));
        return copy;
    }
}
