// Stand-in for the game's ItemStack: an item, a count and the damage taken.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public final class_1792 item;
    public int count, damage;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public boolean method_31574(class_1792 item) { return count > 0 && this.item == item; }

    /** Adds damage; the stack breaks (count 0) when it reaches the item's max damage. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item == null || item.settings.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.settings.maxDamage) count = 0;
    }
}
