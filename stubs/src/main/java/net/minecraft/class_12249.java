// Stand-in for the game's render layers.
package net.minecraft;

public final class class_12249 {
    private static final class_1921 LIGHTNING = new class_1921("lightning");

    public static class_1921 method_76003() { return LIGHTNING; }
}
