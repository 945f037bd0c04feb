// Stand-in for Minecraft 1.20.4's ServerCommonNetworkHandler (class_8609): the listener parts shared by the configuration and play phases.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public abstract class class_8609 implements class_2547 {
    protected final MinecraftServer field_45012;
    protected final class_2535 field_45013;
    private final int field_45019;

    public class_8609(MinecraftServer server, class_2535 connection, class_8792 clientData) {
        this.field_45012 = server;
        this.field_45013 = connection;
        this.field_45019 = clientData.latency();
    }

    protected abstract GameProfile method_52403();

    public abstract void method_18784();

    public abstract void method_12069(class_2803 packet);

    /**
     * Keep-alive timing is not modelled.
     */
    public void method_52393(class_2827 packet) {
    }

    public void method_14364(class_2596<?> packet) {
        this.method_52391(packet, null);
    }

    public void method_52391(class_2596<?> packet, @Nullable class_7648 callbacks) {
        this.field_45013.method_52906(packet, callbacks, true);
    }

    /**
     * Closes the connection directly, whereas Minecraft's handler first sends the client a
     * disconnect packet carrying the reason and closes once it is sent.
     */
    public void method_52396(class_2561 reason) {
        this.field_45013.method_10747(reason);
    }

    public int method_52405() {
        return this.field_45019;
    }

    protected class_8792 method_53825(class_8791 options) {
        return new class_8792(this.method_52403(), this.field_45019, options);
    }
}
