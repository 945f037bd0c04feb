/*
 * Decides, before an inbound packet is handled on a game listener, whether it may pass while that
 * connection is in a client switch. Outside a switch, and for listeners that are not class_3244,
 * every packet passes. During a switch, a fixed allowlist of vanilla packets passes, client status
 * passes for only one action, and custom payloads are refused outright while reconfiguring and
 * otherwise checked by channel. All other vanilla packets are refused, while packets whose classes
 * lie outside net.minecraft pass.
 */
package pridetix.commands.possession.connection;

import pridetix.commands.possession.interfaces.ServerGamePacketListenerImplWithPossession;

import net.minecraft.class_2547;
import net.minecraft.class_2596;
import net.minecraft.class_2793;
import net.minecraft.class_2797;
import net.minecraft.class_2799;
import net.minecraft.class_2803;
import net.minecraft.class_2805;
import net.minecraft.class_2817;
import net.minecraft.class_2827;
import net.minecraft.class_2856;
import net.minecraft.class_2935;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.class_4210;
import net.minecraft.class_4211;
import net.minecraft.class_6374;
import net.minecraft.class_7472;
import net.minecraft.class_7640;
import net.minecraft.class_7861;
import net.minecraft.class_8590;
import net.minecraft.class_8591;

/**
 * Decides which inbound packets may be handled while a client switch is pending.
 */
public class PossessionInboundFilter {
    /**
     * Determines whether the packet may enter the current packet handler.
     *
     * @return Whether the packet may enter the current packet handler
     */
    public static boolean allowPacketHandling(class_2596<?> packet, class_2547 listener) {
        // Listeners that are not class_3244 carry no possession state, so they are never filtered.
        if (!(listener instanceof class_3244)) {
            return true;
        }

        PossessionConnectionState state = ((ServerGamePacketListenerImplWithPossession) listener).getPossessionState$TISCM();
        if (!state.isClientSwitchPending()) {
            return true;
        }

        // Only one client status action is let through during the switch.
        if (packet instanceof class_2799) {
            class_2799.class_2800 action = ((class_2799) packet).method_12119();
            // Any other action of this packet is refused during the switch.
            return action == class_2799.class_2800.field_12775;
        }
        // Custom payloads are dropped while reconfiguring, otherwise filtered by channel.
        if (packet instanceof class_2817) {
            if (state.getReconfiguration() != null) {
                return false;
            }

            // Channels are compared as their full namespace:path string, so jade:request_block
            // matches only that exact id.
            class_2960 channel = ((class_2817) packet).comp_1647().comp_1678();
            return allowCustomPayloadDuringSwitch(channel);
        }

        // Packets that are always let through during a switch.
        if (packet instanceof class_2793
                || packet instanceof class_2803
                || packet instanceof class_2827
                || packet instanceof class_2856
                || packet instanceof class_6374
                || packet instanceof class_8590
                || packet instanceof class_8591
                || packet instanceof class_2935
                || packet instanceof class_2797
                || packet instanceof class_2805
                || packet instanceof class_7640
                || packet instanceof class_7472
                || packet instanceof class_7861
                || packet instanceof class_4210
                || packet instanceof class_4211) {
            return true;
        }

        // Other vanilla packets are held back; packets defined outside net.minecraft pass.
        for (Class<?> type = packet.getClass(); type != null; type = type.getSuperclass()) {
            if (type.getName().startsWith("net.minecraft.")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for the Mouse Wheelie and Jade channels that are dropped during a switch;
     * every other channel is allowed.
     */
    private static boolean allowCustomPayloadDuringSwitch(class_2960 channel) {
        return switch (channel.toString()) {
            case "mousewheelie:reorder_inventory_c2s",
                    "mousewheelie:reorder_inventory",
                    "mousewheelie:pick_from_inventory",
                    "jade:request_tile",
                    "jade:request_block",
                    "jade:request_entity" -> false;
            // Channels not listed above are allowed, so other mod payloads keep flowing during a
            // switch.
            default -> true;
        };
    }
}
