// Stand-in for Fabric API's ClientPlayNetworking: decodes a packet with the registered codec for its receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(id.id(), handler);
    }

    /** The host's part: a packet has reached the client; one with no receiver is dropped. */
    @SuppressWarnings("unchecked")
    public static void receive(ServerPlayNetworking.Packet packet) {
        var handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(packet.id());
        if (handler == null) return;
        class_8710 payload = PayloadTypeRegistry.playS2C().codecs.get(packet.id()).decode(new class_9129(packet.bytes()));
        handler.receive(payload, class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
