// Stand-in for the game's ParticleTypes; a particle type is named by its id here.
package net.minecraft;

public final class class_2398 {
    public static final class_2960 field_29644 = class_2960.method_60656("electric_spark");
    public static final class_2960 field_11207 = class_2960.method_60656("field_11207");
}
