package com.melrotec.lightningsword.client;

import com.melrotec.lightningsword.network.LightningBeamPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

/**
 * Client entrypoint.  Three jobs:
 *
 * <ol>
 *   <li>Register the {@link LightningBeamPayload} receiver: each payload is pushed into
 *       {@link ClientBeams} so {@link BeamRenderer} has something to draw.</li>
 *   <li>Render: hook {@code BEFORE_ENTITIES} and hand the frame to {@link BeamRenderer}.</li>
 *   <li>Tick down beams on {@code END_CLIENT_TICK} and, when Sodium is present, keep the sword/crystal
 *       item sprites marked as active so Sodium keeps animating them.</li>
 * </ol>
 */
public class LightningSwordClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Wire the Sodium texture-animation boost up front (no-op + log if Sodium isn't installed).
        SwordSprites.init();

        // (1) Beam packets → client beam list.  ClientBeams is not thread-safe, so the add is
        // scheduled on the client thread.
        ClientPlayNetworking.registerGlobalReceiver(LightningBeamPayload.ID, (payload, ctx) ->
            ctx.client().execute(() -> ClientBeams.add(payload.start(), payload.end(), payload.seed())));

        // (2) render the beams before entities.
        WorldRenderEvents.BEFORE_ENTITIES.register(BeamRenderer::render);

        // (3) tick beams down on END_CLIENT_TICK; same tick we also mark the sword/crystal sprites
        // active (markSpritesActive is itself a no-op without Sodium).
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Beam life is counted in client ticks, so a beam lasts the same time at any frame
            // rate. Frames between ticks redraw the same shape because shapeSeed changes only with
            // life.
            ClientBeams.tick();
            // This runs every tick, with or without beams. Its own early returns keep it cheap
            // when the Sodium API or the items are absent.
            SwordSprites.markSpritesActive();
        });
    }
}
