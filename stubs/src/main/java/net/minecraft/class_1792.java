// Stand-in for the game's Item, built from its Settings; the overridable members do nothing here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    /**
     * This returns null, whereas the game's default use action is NONE.
     */
    public class_1839 method_7853(class_1799 stack) { return null; }
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) { }
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { return false; }
    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) { }

    /** Tooltip context. */
    public interface class_9635 { }

    public static class class_1793 {
        public class_5321<class_1792> key;
        public int maxCount = 64, maxDamage;
        public class_1814 rarity;
        public boolean fireproof;
        public final Map<class_2960, Object> components = new HashMap<>();
        public float attackDamage, attackSpeed;
        public class_6862<class_1792> repairItems;

        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
        public class_1793 method_24359() { fireproof = true; return this; }
        public class_1793 method_57349(class_2960 component, Object value) { components.put(component, value); return this; }
        public class_1793 method_61647(class_6862<class_1792> tag) { repairItems = tag; return this; }

        /** Makes the item a sword: one per stack, as durable as the material. */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            // Only durability, stack size and the two attack numbers are kept, whereas the game's
            // sword settings also set the repair tag, enchantability, and the tool and attack
            // components.
            maxDamage = material.durability();
            maxCount = 1;
            this.attackDamage = attackDamage;
            this.attackSpeed = attackSpeed;
            return this;
        }
    }
}
