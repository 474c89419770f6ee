// Stand-in for the game's ProjectileUtil.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    /** The nearest entity in the box passing the predicate whose bounds the segment enters, within the distance. */
    public static class_3966 method_18075(class_1297 shooter, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxSquaredDistance) {
        class_3966 best = null;
        double bestSquared = maxSquaredDistance;
        for (class_1297 e : shooter.world.method_8333(shooter, box, predicate)) {
            Optional<class_243> hit = e.method_5829().method_992(start, end);
            if (hit.isPresent() && hit.get().method_1020(start).method_1027() < bestSquared) {
                bestSquared = hit.get().method_1020(start).method_1027();
                best = new class_3966(e, hit.get());
            }
        }
        return best;
    }
}
