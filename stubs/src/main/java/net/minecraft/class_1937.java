// Stand-in for the game's World: entities, solid unit blocks, game time and a random.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
    /** Players further than this hear and see nothing of an effect. */
    private static final double EFFECT_RANGE = 32.0;
    public final List<class_1297> entities = new ArrayList<>();
    /** Solid blocks by their lowest corner (x, y, z). */
    public final Set<List<Integer>> solid = new HashSet<>();
    public final class_5819 field_9229 = class_5819.method_43049(System.nanoTime());
    private final boolean client;
    private long time;

    public class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }
    public long method_75260() { return time; }

    /** Client-only in the game: no client world is drawn here, and a server world shows it to nobody. */
    public void method_8406(class_2960 particle, double x, double y, double z, double vx, double vy, double vz) { }

    public void method_43128(class_1657 except, double x, double y, double z, class_2960 sound, class_3419 category, float volume, float pitch) {
        send(except, new Effect(sound, new class_243(x, y, z), 1));
    }

    /** Hands the effect to each server player in range but the one excepted; returns how many got it. */
    protected int send(class_1297 except, Effect effect) {
        int sent = 0;
        for (class_1297 e : entities) {
            if (e instanceof class_3222 p && p != except && p.method_5707(effect.pos()) < EFFECT_RANGE * EFFECT_RANGE) {
                p.effects.add(effect);
                sent++;
            }
        }
        return sent;
    }

    /** The nearest point where the segment enters a solid block, else a miss at its end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 best = null;
        for (List<Integer> b : solid) {
            Optional<class_243> hit = new class_238(b.get(0), b.get(1), b.get(2), b.get(0) + 1, b.get(1) + 1, b.get(2) + 1)
                    .method_992(context.start, context.end);
            if (hit.isPresent() && (best == null || hit.get().method_1022(context.start) < best.method_1022(context.start))) best = hit.get();
        }
        return best == null ? new class_3965(class_239.class_240.field_1333, context.end) : new class_3965(class_239.class_240.field_1332, best);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && e.method_5829().method_994(box) && predicate.test(e)).toList();
    }

    public Sources method_48963() { return new Sources(); }

    /** One game tick: time advances and every entity ticks. */
    public void tick() {
        time++;
        for (class_1297 e : List.copyOf(entities)) e.tick();
    }

    public record Effect(class_2960 id, class_243 pos, int count) { }

    public record Damage(class_1297 source, class_1297 attacker) { }

    public static class Sources {
        public Damage method_48815(class_1297 source, class_1297 attacker) { return new Damage(source, attacker); }
    }
}
