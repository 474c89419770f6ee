/*
 * Checks the client side of the beam: a received payload becomes a beam on the next client tick,
 * and each beam loses one life per tick and fades before it is removed. It also checks that a
 * frame draws 896 vertices for a bolt with the part near the camera cut, and that without Sodium
 * no sprite is marked. ClientBeams keeps beams in shared state, so before each test the client is
 * ticked ClientBeams.LIFE times to let older beams run out. The camera is the player's
 * method_33571 point in a client world, looking along +z.
 */
package com.melrotec.lightningsword.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrotec.lightningsword.ModItems;
import com.melrotec.lightningsword.network.LightningBeamPayload;

import host.Example;

import java.util.List;

import net.caffeinemc.mods.sodium.api.texture.SpriteUtil;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11659;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LightningSwordClientTest {
    /**
     * These are shared by all tests and set once in boot.
     */
    private static class_310 client;
    private static class_243 camera;

    @BeforeAll
    static void boot() throws Exception {
        Example.boot(false);
        client = class_310.method_1551();
        client.field_1724 = new class_1657(new class_1937(true), 0.5, 64, 0.5);
        // Beams below are placed relative to this point, and frameDepths measures z from it.
        camera = client.field_1724.method_33571();
    }

    @BeforeEach
    void endOldBeams() {
        // A beam loses one life per tick, so LIFE ticks clear beams left by an earlier test.
        for (int i = 0; i < ClientBeams.LIFE; i++) client.tick();
    }

    /** The z of each vertex drawn in a frame, the camera looking along +z. */
    private static List<Float> frameDepths() {
        class_11659 frame = client.frame();
        // Joins the vertices of every submitted consumer; index 2 of each vertex is z, and index 6
        // is the alpha checked below.
        return frame.submitted.stream().flatMap(consumer -> consumer.vertices.stream()).map(vertex -> vertex[2]).toList();
    }

    @Test
    void payloadSentByTheServerArrivesAsABeamOnTheClientThread() {
        class_3222 sender = new class_3222(new class_3218(), 0.5, 64, 0.5);
        // send encodes the payload into the sender's packet list, and receive decodes it with the
        // registered codec and hands it to the handler.
        ServerPlayNetworking.send(sender, new LightningBeamPayload(camera, camera.method_1031(0, 0, 10), 7));
        ClientPlayNetworking.receive(sender.packets.get(0));
        // No beam appears yet; it shows up only after the next client tick, on the client thread
        // as the test's name puts it.
        assertEquals(List.of(), ClientBeams.active());

        client.tick();
        assertEquals(1, ClientBeams.active().size());
        assertEquals(camera.method_1031(0, 0, 10), ClientBeams.active().get(0).end);
        assertEquals(7, ClientBeams.active().get(0).seed);
    }

    @Test
    void beamLosesALifeEachTickIsDrawnAtHalfAlphaOnItsLastAndIsRemovedAfterFive() {
        // After four ticks the bolt's life is 1, so a new beam starts at 5. Every vertex of that
        // last frame has alpha 0.15F, half the full value by the test's name.
        ClientBeams.add(camera.method_1031(0, 0, 3), camera.method_1031(0, 0, 13), 1);
        for (int i = 0; i < 4; i++) client.tick();
        assertEquals(1, ClientBeams.active().get(0).life);
        assertTrue(client.frame().submitted.get(0).vertices.stream().allMatch(vertex -> vertex[6] == 0.15F));

        // The fifth tick removes it.
        client.tick();
        assertEquals(List.of(), ClientBeams.active());
    }

    @Test
    void oneBoltHas896VerticesAndThePartNearTheCameraIsCut() {
        ClientBeams.add(camera.method_1031(0, 0, 3), camera.method_1031(0, 0, 13), 1);
        // A 10-block bolt from 3 to 13 ahead gives 896 vertices.
        assertEquals(4 * 14 * 4 * 4, frameDepths().size());

        endOldBeams();
        // A bolt from the camera itself to 5 ahead is drawn only from 2.2 on, so the part nearer
        // the camera is cut.
        ClientBeams.add(camera, camera.method_1031(0, 0, 5), 1);
        List<Float> depths = frameDepths();
        assertEquals(2.2F, depths.stream().min(Float::compare).get(), 1e-4);
        assertEquals(5.0F, depths.stream().max(Float::compare).get(), 1e-4);

        endOldBeams();
        // A bolt ending 2.6 ahead draws no vertex at all, though its end lies past the 2.2 cut.
        ClientBeams.add(camera, camera.method_1031(0, 0, 2.6), 1);
        assertEquals(List.of(), frameDepths());
    }

    @Test
    void withoutSodiumNoSpriteIsMarked() {
        // boot(false) leaves Sodium unloaded, so carrying the sword marks no sprite.
        client.field_1724.method_31548().main.add(new class_1799(ModItems.LIGHTNING_SWORD, 1));
        client.tick();
        assertEquals(0, SpriteUtil.INSTANCE.active.size());
    }
}
