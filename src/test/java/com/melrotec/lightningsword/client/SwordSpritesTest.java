/*
 * Checks that with Sodium loaded, a client tick marks as active only the sprites of the mod items
 * the player carries. boot(true) adds sodium to FabricLoader's static loaded set, so later tests
 * in the same JVM see it too.
 */
package com.melrotec.lightningsword.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melrotec.lightningsword.ModItems;

import host.Example;

import java.util.List;

import net.caffeinemc.mods.sodium.api.texture.SpriteUtil;
import net.minecraft.class_1058;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class SwordSpritesTest {
    @Test
    void withSodiumOnlyTheCarriedItemsSpritesAreMarkedActive() throws Exception {
        Example.boot(true);
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_1657(new class_1937(true), 0.5, 64, 0.5);
        client.tick();
        // An empty hand and inventory mark no sprite.
        assertEquals(List.of(), List.copyOf(SpriteUtil.INSTANCE.active));

        client.field_1724.offHand = new class_1799(ModItems.THUNDER_CRYSTAL, 1);
        client.tick();
        // The crystal in the off hand marks its one sprite. class_1058 is a record, so the check
        // compares by id.
        assertEquals(List.of(new class_1058(class_2960.method_60655("lightning_sword", "item/thunder_crystal"))), List.copyOf(SpriteUtil.INSTANCE.active));
    }
}
