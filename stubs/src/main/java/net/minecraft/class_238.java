// Stand-in for the game's Box: an axis-aligned box, with the segment test the stand-ins' raycasts use.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    public final double[] min, max;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    private static double[] of(class_243 v) { return new double[] {v.field_1352, v.field_1351, v.field_1350}; }

    /** Grows the box toward the vector's sign on each axis. */
    public class_238 method_18804(class_243 v) {
        double[] d = of(v), lo = min.clone(), hi = max.clone();
        for (int i = 0; i < 3; i++) { if (d[i] < 0) lo[i] += d[i]; else hi[i] += d[i]; }
        return new class_238(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2]);
    }

    public class_238 method_1014(double d) { return new class_238(min[0] - d, min[1] - d, min[2] - d, max[0] + d, max[1] + d, max[2] + d); }

    public class_243 method_1005() { return new class_243((min[0] + max[0]) / 2, (min[1] + max[1]) / 2, (min[2] + max[2]) / 2); }

    public boolean method_994(class_238 o) {
        for (int i = 0; i < 3; i++) if (o.max[i] <= min[i] || o.min[i] >= max[i]) return false;
        return true;
    }

    /** Where the segment from start to end first enters the box (start itself when it begins inside), or empty. */
    public Optional<class_243> method_992(class_243 start, class_243 end) {
        double[] s = of(start), d = of(end.method_1020(start));
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) { if (s[i] < min[i] || s[i] > max[i]) return Optional.empty(); continue; }
            double a = (min[i] - s[i]) / d[i], b = (max[i] - s[i]) / d[i];
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter <= exit ? Optional.of(start.method_1019(end.method_1020(start).method_1021(enter))) : Optional.empty();
    }
}
