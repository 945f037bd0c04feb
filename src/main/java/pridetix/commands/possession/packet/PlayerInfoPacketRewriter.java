/*
 * Maps every UUID in a player info packet through the session's client mapping, rebuilding changed
 * entries with a copied profile under the new UUID. Chat-session data is kept only on the entry
 * that becomes the client's local player, and getAccountChatSession supplies it. When no UUID maps
 * differently, the original packet is returned; otherwise a new packet with the same actions
 * receives the rebuilt entry list.
 */
package pridetix.commands.possession.packet;

import pridetix.commands.possession.PossessionSession;
import pridetix.mixins.command.possession.connection.ClientboundPlayerInfoPacketAccessor;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2703;
import net.minecraft.class_3222;
import net.minecraft.class_7822;

/**
 * 将 player info 包中的 UUID 改写为客户端侧映射后的 UUID
 * 被映射到其他 UUID 的条目，在包含聊天会话更新但不包含添加玩家时，会额外补上账号本身的条目
 */
public class PlayerInfoPacketRewriter extends PossessionPacketRewriter<class_2703>
{
    public PlayerInfoPacketRewriter()
    {
        super(class_2703.class);
    }

    @Override
    protected class_2703 rewrite(class_2703 update, PossessionSession session)
    {
        class_3222 account = session.getOriginalPlayer();
        class_3222 controlled = session.getFakePlayer();
        List<class_2703.class_2705> entries = new ArrayList<>();
        boolean changed = false;
        for (class_2703.class_2705 entry : update.method_46329())
        {
            UUID clientUuid = session.getClientUuidMapping().toClientUuid(entry.comp_1106());
            // Entries whose UUID maps to itself are kept untouched; if all of them do, the
            // original instance comes back.
            if (clientUuid.equals(entry.comp_1106()))
            {
                entries.add(entry);
                continue;
            }
            changed = true;

            // 映射后的 UUID 为账号本身的 UUID 时，即为客户端本地玩家的条目
            boolean isLocalPlayerEntry = clientUuid.equals(account.method_5667());

            GameProfile profile = null;
            // A null profile stays null; otherwise the name and properties are copied onto a
            // profile with the mapped UUID.
            if (entry.comp_1107() != null)
            {
                profile = new GameProfile(clientUuid, entry.comp_1107().getName());
                profile.getProperties().putAll(entry.comp_1107().getProperties());
            }
            // Other remapped entries lose their chat data here; it is carried instead by the extra
            // account entry below when that entry's conditions hold.
            class_7822.class_7823 chat = isLocalPlayerEntry ? getAccountChatSession(update, account) : null;

            entries.add(new class_2703.class_2705(
                    clientUuid,
                    profile,
                    entry.comp_1108(),
                    entry.comp_1109(),
                    entry.comp_1110(),
                    entry.comp_1111(),
                    chat
            ));

            // Example: an entry for UUID X that maps to Y, not the account's UUID, in a packet
            // with action field_40699 but without field_29136, is followed by a listed entry under
            // the account's UUID, with the remaining values read from the controlled player and
            // X's chat data.
            if (!isLocalPlayerEntry
                    && update.method_46327().contains(class_2703.class_5893.field_40699)
                    && !update.method_46327().contains(class_2703.class_5893.field_29136))
            {
                entries.add(
                        new class_2703.class_2705(
                                account.method_5667(),
                                account.method_7334(),
                                true,
                                controlled.field_13987.method_52405(),
                                controlled.field_13974.method_14257(),
                                controlled.method_14206(),
                                entry.comp_1112()
                        )
                );
            }
        }
        if (!changed) return update;

        // Built with an empty list and then filled through the accessor, so the actions stay
        // identical to those of the source packet.
        class_2703 copy = new class_2703(update.method_46327(), List.of());
        ((ClientboundPlayerInfoPacketAccessor) copy).setEntries$TISCM(entries);
        return copy;
    }

    private static class_7822.class_7823 getAccountChatSession(class_2703 update, class_3222 account)
    {
        // Without the chat action there is no chat data to send.
        if (!update.method_46327().contains(class_2703.class_5893.field_40699))
        {
            return null;
        }

        // Prefer the account's own entry in this packet; otherwise fall back to the account's
        // current chat session, or null when it has none.
        for (class_2703.class_2705 entry : update.method_46329())
        {
            if (entry.comp_1106().equals(account.method_5667()))
            {
                return entry.comp_1112();
            }
        }

        class_7822 chat = account.method_45163();
        return chat != null ? chat.method_46298() : null;
    }
}
