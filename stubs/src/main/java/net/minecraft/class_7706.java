// Stand-in for the game's ItemGroups: the keys of the creative tabs.
package net.minecraft;

public final class class_7706 {
    private static final class_2960 TABS = class_2960.method_60656("item_group");
    public static final class_5321<Object> field_40202 = new class_5321<>(TABS, class_2960.method_60656("combat"));
    public static final class_5321<Object> field_41062 = new class_5321<>(TABS, class_2960.method_60656("ingredients"));
}
