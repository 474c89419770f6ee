// Stand-in for the game's SoundEvents; a sound event is named by its id here.
package net.minecraft;

public final class class_3417 {
    public static final class_2960 field_14956 = class_2960.method_60656("field_14956");
    public static final Entry field_14606 = new Entry(class_2960.method_60656("field_14606"));
    public static final Entry field_14717 = new Entry(class_2960.method_60656("field_14717"));

    /** A registry entry holding a sound event. */
    public record Entry(class_2960 comp_349) { }
}
