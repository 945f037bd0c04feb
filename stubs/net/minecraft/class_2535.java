// Stand-in for Minecraft 1.20.4's ClientConnection (class_2535): a connection that keeps what it sends, which is what its client received.
package net.minecraft;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_2535 {
    @Nullable
    private class_2547 field_11652;
    private boolean open = true;
    /**
     * Every packet sent on this connection, in order.
     */
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    public class_2535(class_2598 side) {
    }

    public void method_10743(class_2596<?> packet) {
        this.method_10752(packet, null);
    }

    public void method_10752(class_2596<?> packet, @Nullable class_7648 callbacks) {
        this.method_52906(packet, callbacks, true);
    }

    public void method_52906(class_2596<?> packet, @Nullable class_7648 callbacks, boolean flush) {
        if (this.open) {
            this.sentPackets.add(packet);
            if (callbacks != null) {
                callbacks.method_45083();
            }
        }
    }

    /**
     * Closes the connection, and its listener learns of it.
     */
    public void method_10747(class_2561 reason) {
        if (this.open) {
            this.open = false;
            if (this.field_11652 != null) {
                this.field_11652.method_10839(reason);
            }
        }
    }

    /**
     * A packet from the client, as the network hands it over (the netty context left out).
     */
    public void method_10770(class_2596<?> packet) {
        if (this.open && this.field_11652 != null) {
            method_10759(packet, this.field_11652);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_2547> void method_10759(class_2596<T> packet, class_2547 listener) {
        packet.method_11054((T) listener);
    }

    public void method_10754() {
        if (this.field_11652 instanceof class_8609 listener) {
            listener.method_18784();
        }
    }

    public SocketAddress method_10755() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    }

    public boolean method_10758() {
        return this.open;
    }

    /**
     * Only an in-memory singleplayer channel is local, and the stand-in has none.
     */
    public boolean method_10756() {
        return false;
    }

    public void method_10763(class_2547 listener) {
        this.field_11652 = listener;
    }

    /**
     * Reading is never paused here, so there is nothing to resume.
     */
    public void method_52910() {
    }
}
