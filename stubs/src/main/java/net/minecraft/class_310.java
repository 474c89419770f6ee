// Stand-in for the game's MinecraftClient: its player, textures, client-thread tasks, ticks and frames.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

public class class_310 {
    private static class_310 instance;
    public class_1657 field_1724;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Map<class_2960, Object> textures = new HashMap<>(Map.of(class_1059.field_64467, new class_1059()));

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
    public TextureManager method_1531() { return textures::get; }
    public void execute(Runnable task) { tasks.add(task); }

    /** One client tick: the queued tasks, then END_CLIENT_TICK. */
    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame seen from the player's eyes: BEFORE_ENTITIES fills a new command queue, which is returned. */
    public class_11659 frame() {
        class_11659 queue = new class_11659();
        WorldRenderEvents.BEFORE_ENTITIES.invoker().beforeEntities(
                new WorldRenderContext(queue, new class_4587(), new class_757(new class_4184(field_1724.method_33571()))));
        return queue;
    }

    public interface TextureManager {
        Object method_4619(class_2960 id);
    }
}
