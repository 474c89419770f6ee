// Stand-in for Fabric API's WorldRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<BeforeEntities> BEFORE_ENTITIES = new Event<>(listeners -> context -> listeners.forEach(l -> l.beforeEntities(context)));

    public interface BeforeEntities {
        void beforeEntities(WorldRenderContext context);
    }
}
