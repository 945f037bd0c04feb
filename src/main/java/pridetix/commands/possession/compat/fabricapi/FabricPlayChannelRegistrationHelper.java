/*
 * The client forgets the server's play channels while it is configured, so they are registered
 * again, as one minecraft:register payload naming the channels registered through Fabric API.
 */
package pridetix.commands.possession.compat.fabricapi;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import java.util.Set;

import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.class_8710;

public class FabricPlayChannelRegistrationHelper
{
    public static void resend(class_3244 listener)
    {
        listener.method_14364(new class_2658(new ChannelRegistrationPayload(Set.copyOf(ServerPlayNetworking.getGlobalReceivers()))));
    }

    public record ChannelRegistrationPayload(Set<class_2960> channels) implements class_8710
    {
        @Override
        public class_2960 comp_1678()
        {
            return new class_2960("minecraft", "register");
        }
    }
}
