/*
 * Builds the two items and their registry keys as static fields and puts them in the item registry
 * when register() is called. The keys and the repair tag are declared above the items, so Java's
 * textual static initialization has already set them when each item's settings take them.
 */
package com.melrotec.lightningsword;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public final class ModItems {
    public static final class_5321<class_1792> LIGHTNING_SWORD_KEY =
            class_5321.method_29179(class_7924.field_41197, LightningSwordMod.id("lightning_sword"));

    public static final class_5321<class_1792> THUNDER_CRYSTAL_KEY =
            class_5321.method_29179(class_7924.field_41197, LightningSwordMod.id("thunder_crystal"));

    /**
     * Handed to the sword settings through method_61647; which items count as repairs comes from
     * the tag's contents, not from this class.
     */
    public static final class_6862<class_1792> REPAIRS_LIGHTNING_SWORD =
            class_6862.method_40092(class_7924.field_41197, LightningSwordMod.id("repairs_lightning_sword"));

    /**
     * In the sword settings, method_7889 gets 1 and method_66333 gets class_9886.field_52590 with
     * 10.0 and -2.2. Both items set class_9334.field_49641 to true.
     */
    public static final class_1792 LIGHTNING_SWORD = new LightningSwordItem(new class_1792.class_1793()
            .method_63686(LIGHTNING_SWORD_KEY)
            .method_7889(1)
            .method_7894(class_1814.field_8904)
            .method_24359()
            .method_57349(class_9334.field_49641, true)
            .method_66333(class_9886.field_52590, 10.0F, -2.2F)
            .method_61647(REPAIRS_LIGHTNING_SWORD));

    public static final class_1792 THUNDER_CRYSTAL = new ThunderCrystalItem(new class_1792.class_1793()
            .method_63686(THUNDER_CRYSTAL_KEY)
            .method_7894(class_1814.field_8903)
            .method_57349(class_9334.field_49641, true));

    private ModItems() {
    }

    /**
     * Each item is registered under the same key its settings were given through method_63686.
     */
    public static void register() {
        class_2378.method_39197(class_7923.field_41178, LIGHTNING_SWORD_KEY, LIGHTNING_SWORD);
        class_2378.method_39197(class_7923.field_41178, THUNDER_CRYSTAL_KEY, THUNDER_CRYSTAL);
    }
}
