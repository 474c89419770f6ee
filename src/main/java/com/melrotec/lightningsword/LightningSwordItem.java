/*
 * Makes the sword a hold-to-charge item whose release fires LightningBeam. Using it starts the use
 * unless the stack is cooling down. While it is held, each use tick shows sparks whose count, ring
 * size and sound scale with chargePower. On release after at least 8 ticks, the beam fires, a
 * cooldown of 10 is set and the stack is damaged. The beam and the particle and sound effects run
 * only when method_8608 is false, and used ticks are counted as 72000 minus the remaining ticks.
 */
package com.melrotec.lightningsword;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class LightningSwordItem extends class_1792 {
    public LightningSwordItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // The fixed 72000 is the base from which the used-tick counts in method_7852 and
        // method_7840 are subtracted.
        return 72000;
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        // Server only, in slot field_6173, and not while the item is in use: an idle spark at the
        // tip every 5th tick, sent to the players.
        if (world.method_8608() || slot != class_1304.field_6173) return;
        if (!(entity instanceof class_1657 player) || player.method_6115()) return;
        if ((world.method_75260() % 5L) != 0L) return;
        class_243 look = player.method_5828(1.0F).method_1029();
        class_243 tip = LightningBeam.origin(player, look);
        world.method_65096(class_2398.field_29644, tip.field_1352, tip.field_1351, tip.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // A stack still under the method_7357 cooldown returns field_5814 without starting a use
        // or playing a sound.
        if (user.method_7357().method_7904(itemStack)) {
            return class_1269.field_5814;
        }

        user.method_6019(hand);
        if (!world.method_8608()) {
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14606.comp_349(),
                    class_3419.field_15248, 0.7F, 1.8F);
        }
        return class_1269.field_21466;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (world.method_8608() || !(user instanceof class_1657 player)) return;
        // Used ticks here come from player.method_6014(), not from the remainingUseTicks argument.
        chargeSparks((class_3218) world, player, method_7881(stack, user) - player.method_6014());
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (world.method_8608() || !(user instanceof class_1657 player)) return false;
        int usedTicks = method_7881(stack, user) - remainingUseTicks;
        // Releasing before 8 ticks does nothing, and every path returns false whether or not the
        // beam fired.
        if (usedTicks < 8) return false;

        LightningBeam.fire(world, player, chargePower(usedTicks));
        player.method_7357().method_62835(stack, 10);
        if (!player.method_68878()) {
            // Players for whom method_68878 is true fire without wearing down the stack.
            stack.method_7970(1, player, class_1304.field_6173);
        }
        return false;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.lightning_sword.lightning_sword.tooltip").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.lightning_sword.lightning_sword.tooltip2").method_27692(class_124.field_1080));
    }

    private static float chargePower(int usedTicks) {
        // Charging starts counting at tick 8 and the ratio reaches 1 at tick 40; at 24 ticks it is
        // (24 - 8) / 32 = 0.5.
        return class_3532.method_15363((usedTicks - 8) / 32.0F, 0.0F, 1.0F);
    }

    private static void chargeSparks(class_3218 world, class_1657 player, int usedTicks) {
        float power = chargePower(usedTicks);
        class_243 look = player.method_5828(1.0F).method_1029();
        class_243 tip = LightningBeam.origin(player, look);
        class_243 side = LightningBeam.perpendicularHorizontal(look);
        class_243 up = new class_243(0.0D, 1.0D, 0.0D);
        // The ring turns 0.45 radians per tick, while its radius shrinks from 0.3 at power 0 to
        // 0.165 at power 1.
        double angle = usedTicks * 0.45D;
        double radius = 0.3D * (1.0D - 0.45D * power);
        // Power 0 gives 1 spark, 0.5 gives 2 and 1 gives 4, spaced evenly around the circle by the
        // loop below.
        int count = 1 + (int) (power * 3.0F);

        for (int i = 0; i < count; i++) {
            double theta = angle + i * (Math.PI * 2.0D / count);
            class_243 offset = side.method_1021(Math.cos(theta) * radius)
                    .method_1019(up.method_1021(Math.sin(theta) * radius));
            class_243 point = tip.method_1019(offset);
            world.method_65096(class_2398.field_29644, point.field_1352, point.field_1351, point.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            // Only the first spark of the ring gets the extra field_11207 particle, and only above
            // power 0.15.
            if (i == 0 && power > 0.15F) {
                world.method_65096(class_2398.field_11207, point.field_1352, point.field_1351, point.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }

        // At full power, the sound repeats every fourth tick while the use is held.
        if (power >= 1.0F && (usedTicks % 4) == 0) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14717.comp_349(),
                    class_3419.field_15248, 0.25F, 1.6F);
        }
    }
}
