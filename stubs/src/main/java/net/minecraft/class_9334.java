// Stand-in for the game's DataComponentTypes; a component type is named by its id here.
package net.minecraft;

public final class class_9334 {
    public static final class_2960 field_49641 = class_2960.method_60656("enchantment_glint_override");
}
