// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload to bytes with its registered codec.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("payload type not registered: " + id);
        class_9129 buf = new class_9129(new byte[0]);
        codec.encode(buf, payload);
        player.packets.add(new Packet(id, buf.written()));
    }

    /** A payload on its way to the client. */
    public record Packet(class_2960 id, byte[] bytes) { }
}
