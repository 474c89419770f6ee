package com.melrotec.lightningsword.network;

import com.melrotec.lightningsword.LightningSwordMod;

import net.minecraft.class_243;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * S2C: "draw a lightning beam from {@code start} to {@code end}."  Carries no per-block geometry;
 * the client renders a bolt between the endpoints (see {@code client.BeamRenderer}).
 *
 * <p>Coordinates are {@code double} world-space endpoints.  {@code seed} determines the bolt's
 * branching shape on the client.</p>
 */
public record LightningBeamPayload(class_243 start, class_243 end, int seed) implements class_8710 {

    public static final class_8710.class_9154<LightningBeamPayload> ID =
        new class_8710.class_9154<>(LightningSwordMod.id("beam"));

    /** Explicit stream codec: writes 3 + 3 doubles + seed.  Tiny on the wire (52 bytes). */
    public static final class_9139<class_9129, LightningBeamPayload> CODEC = class_9139.method_56438(
        LightningBeamPayload::writeTo,
        LightningBeamPayload::readFrom);

    /**
     * The write order here must match readFrom exactly, since the codec has no field tags.
     */
    private static void writeTo(LightningBeamPayload p, class_9129 buf) {
        writeVec(buf, p.start);
        writeVec(buf, p.end);
        // Six doubles at 8 bytes each plus this 4-byte int make the 52 bytes.
        buf.method_53002(p.seed);
    }

    private static LightningBeamPayload readFrom(class_9129 buf) {
        // Java evaluates arguments left to right, so the first readVec is start and the second is
        // end, matching writeTo.
        return new LightningBeamPayload(readVec(buf), readVec(buf), buf.readInt());
    }

    /**
     * These are written in field_1352, field_1351, field_1350 order, and readVec must read them
     * back in the same order.
     */
    private static void writeVec(class_9129 buf, class_243 v) {
        buf.method_52940(v.field_1352);
        buf.method_52940(v.field_1351);
        buf.method_52940(v.field_1350);
    }

    private static class_243 readVec(class_9129 buf) {
        return new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
