/*
 * Round-trips a beam payload through its codec and checks its size on the wire.
 */
package com.melrotec.lightningsword.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_243;
import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;

class LightningBeamPayloadTest {
    @Test
    void codecWritesTwoPointsAndASeedAs52BytesAndReadsThemBack() {
        // A negative seed checks that the sign survives the round trip.
        LightningBeamPayload sent = new LightningBeamPayload(new class_243(1.5, 64, -3.25), new class_243(10, 65.5, 7), -42);
        class_9129 out = new class_9129(new byte[0]);
        LightningBeamPayload.CODEC.encode(out, sent);
        byte[] bytes = out.written();

        // 52 bytes is six 8-byte coordinates (48) plus a 4-byte seed.
        assertEquals(52, bytes.length);
        assertEquals(sent, LightningBeamPayload.CODEC.decode(new class_9129(bytes)));
    }
}
