// Stand-in for the game's PlayerEntity: item cooldowns, creative mode and the inventory's main stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    public boolean creative;
    private final Cooldowns cooldowns = new Cooldowns();
    private final Inventory inventory = new Inventory();

    public class_1657(class_1937 world, double x, double y, double z) { super(world, x, y, z); }

    public Cooldowns method_7357() { return cooldowns; }
    public boolean method_68878() { return creative; }
    public Inventory method_31548() { return inventory; }

    /** Cooldowns count down, then each carried stack gets its inventory tick (the main-hand one with its slot). */
    @Override public void tick() {
        super.tick();
        cooldowns.ticks.replaceAll((item, left) -> left - 1);
        cooldowns.ticks.values().removeIf(left -> left <= 0);
        if (!(world instanceof class_3218 server)) return;
        for (class_1799 stack : List.copyOf(inventory.main)) {
            if (stack.count > 0) stack.item.method_7888(stack, server, this, stack == mainHand ? class_1304.field_6173 : null);
        }
    }

    public static class Cooldowns {
        public final Map<class_1792, Integer> ticks = new HashMap<>();

        public boolean method_7904(class_1799 stack) { return ticks.containsKey(stack.item); }
        /**
         * The cooldown is keyed by the item here, whereas the game keys it by the stack's cooldown
         * group, which falls back to the item's id.
         */
        public void method_62835(class_1799 stack, int duration) { ticks.put(stack.item, duration); }
    }

    public static class Inventory {
        public final List<class_1799> main = new ArrayList<>();

        public List<class_1799> method_67533() { return main; }
    }
}
