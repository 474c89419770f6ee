// Stand-in for the game's MathHelper.
package net.minecraft;

public final class class_3532 {
    public static float method_15363(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    public static int method_15340(int v, int lo, int hi) { return v < lo ? lo : Math.min(v, hi); }
}
