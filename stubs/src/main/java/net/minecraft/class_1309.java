// Stand-in for the game's LivingEntity: health, the stacks in its hands and the item in use.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20.0F;
    public class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    private class_1799 activeStack;
    private int useTimeLeft;

    public class_1309(class_1937 world, double x, double y, double z) { super(world, x, y, z); }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public class_1799 method_6079() { return offHand; }
    public boolean method_6115() { return activeStack != null; }
    public int method_6014() { return useTimeLeft; }
    @Override public boolean method_5805() { return health > 0; }

    public void method_6019(class_1268 hand) {
        activeStack = method_5998(hand);
        useTimeLeft = activeStack.item.method_7881(activeStack, this);
    }

    @Override public boolean method_64397(class_3218 world, class_1937.Damage source, float amount) {
        health = Math.max(0.0F, health - amount);
        return true;
    }

    /** Lets go of the use key: the item in use is told how many ticks were left. */
    public void stopUsing() {
        class_1799 stack = activeStack;
        activeStack = null;
        if (stack != null) stack.item.method_7840(stack, world, this, useTimeLeft);
    }

    @Override public void tick() {
        super.tick();
        if (activeStack == null) return;
        activeStack.item.method_7852(world, this, activeStack, useTimeLeft);
        if (--useTimeLeft <= 0) activeStack = null;
    }
}
