/*
 * An item whose only behaviour is its tooltip, which adds four translated lines, the first two
 * styled with class_124.field_1075 and the last two with field_1080; its key, settings and loot
 * placement come from ModItems and LightningSwordMod.
 */
package com.melrotec.lightningsword;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class ThunderCrystalItem extends class_1792 {
    public ThunderCrystalItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.lightning_sword.thunder_crystal.tooltip3").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.lightning_sword.thunder_crystal.tooltip4").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.lightning_sword.thunder_crystal.tooltip5").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.lightning_sword.thunder_crystal.tooltip6").method_27692(class_124.field_1080));
    }
}
