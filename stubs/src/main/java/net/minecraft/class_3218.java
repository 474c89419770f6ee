// Stand-in for the game's ServerWorld.
package net.minecraft;

import java.util.List;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    /** Sends the particles to the players in range; returns how many got them. */
    public int method_65096(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return send(null, new Effect(particle, new class_243(x, y, z), count));
    }
}
