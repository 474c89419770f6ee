package com.melrotec.lightningsword.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_243;

/**
 * Client-side bookkeeping for active beams.  Beams are added when the server sends a
 * {@link com.melrotec.lightningsword.network.LightningBeamPayload LightningBeamPayload} and ticked down on
 * {@code END_CLIENT_TICK}.  {@link BeamRenderer#render} reads {@link #active()} every frame and draws
 * each entry.
 */
public final class ClientBeams {
    /** Ticks a beam persists. */
    public static final int LIFE = 5;

    /** Per-beam record: endpoints, seed and remaining life.  World space. */
    public static final class Beam {
        public final class_243 start, end;
        public final int seed;
        public int life = LIFE;

        Beam(class_243 start, class_243 end, int seed) {
            this.start = start;
            this.end   = end;
            this.seed  = seed;
        }

        /** Fade for the last ticks so a beam doesn't pop.  1.0 while life is 2 or more, 0.5 on the last tick. */
        public float fade() {
            // With LIFE 5, the life values 5..2 all clamp to 1.0 and only life 1 gives 0.5. A beam
            // is never drawn at life 0 because tick removes it first.
            return Math.min(1.0F, life / 2.0F);
        }

        /**
         * The broadcast seed advanced by the beam's age, so the bolt's branching changes each tick.
         */
        public int shapeSeed() {
            // This runs from seed+0 on the first tick to seed+4 on the last.
            return seed + (LIFE - life);
        }
    }

    // Added to and ticked on the client thread, so a plain ArrayList suffices; removal goes through
    // the iterator.
    private static final List<Beam> BEAMS = new ArrayList<>();

    private ClientBeams() {}

    /** Add a beam from a just-arrived payload. */
    public static void add(class_243 start, class_243 end, int seed) {
        BEAMS.add(new Beam(start, end, seed));
    }

    /** The live beams. */
    public static List<Beam> active() {
        // This returns the backing list itself, so readers see additions and removals directly and
        // must stay on the client thread.
        return BEAMS;
    }

    /** Tick-down all beams and cull the dead ones. */
    public static void tick() {
        Iterator<Beam> it = BEAMS.iterator();
        while (it.hasNext()) {
            Beam b = it.next();
            // The decrement comes before the test, so a new beam is drawn with life 5, 4, 3, 2, 1,
            // i.e. LIFE ticks, and is then removed.
            if (--b.life <= 0) it.remove();
        }
    }
}
