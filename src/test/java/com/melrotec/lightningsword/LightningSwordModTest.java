/*
 * Checks what the mod's entrypoints register when the example host boots: both items in the item
 * registry, the beam payload's codec for server-to-client play, each item in its creative tab, and
 * a pool added to the end city chest loot. A second test checks that every tooltip line of both
 * items has a key in the English language file.
 */
package com.melrotec.lightningsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.melrotec.lightningsword.network.LightningBeamPayload;

import host.Example;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_219;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LightningSwordModTest {
    @BeforeAll
    static void boot() throws Exception {
        Example.boot(false);
    }

    @Test
    void onInitializeRegistersItemsAndPayloadAndFillsTabsAndEndCityLoot() {
        // assertSame requires the registry to hold the very instances in ModItems, not equal
        // copies.
        assertSame(ModItems.LIGHTNING_SWORD, class_7923.field_41178.entries.get(LightningSwordMod.id("lightning_sword")));
        assertSame(ModItems.THUNDER_CRYSTAL, class_7923.field_41178.entries.get(LightningSwordMod.id("thunder_crystal")));
        assertSame(LightningBeamPayload.CODEC, PayloadTypeRegistry.playS2C().codecs.get(LightningBeamPayload.ID.id()));
        // Each tab event adds exactly one item, compared by the item's registry key.
        assertEquals(List.of(ModItems.LIGHTNING_SWORD_KEY), Example.tab(class_7706.field_40202));
        assertEquals(List.of(ModItems.THUNDER_CRYSTAL_KEY), Example.tab(class_7706.field_41062));

        // Example.loot fires the hook on a fresh builder each call, so pools never carry over from
        // one table to the next.
        List<class_55> pools = Example.loot("chests/end_city_treasure");
        assertEquals(1, pools.size());
        assertEquals(1.0F, pools.get(0).rolls.value());
        assertEquals(List.of(class_77.method_411(ModItems.THUNDER_CRYSTAL)), pools.get(0).entries);
        // The added pool has one roll, one entry of the crystal and one condition built from
        // 0.088F.
        assertEquals(List.of(class_219.method_932(0.088F)), pools.get(0).conditions);
        // The dungeon table gets no pool, so the hook depends on the table key.
        assertEquals(List.of(), Example.loot("chests/simple_dungeon"));
    }

    @Test
    void everyTooltipKeyIsInTheLanguageFile() throws Exception {
        JsonObject lang = Example.json("/assets/lightning_sword/lang/en_us.json");
        List<String> keys = new ArrayList<>();
        for (class_1792 item : List.of(ModItems.LIGHTNING_SWORD, ModItems.THUNDER_CRYSTAL)) {
            // Only the text consumer is given and the other arguments are null, so the tooltip
            // code must not need them.
            item.method_67187(new class_1799(item, 1), null, null, text -> keys.add(text.key()), null);
        }
        // There are six lines across the two items; adding or removing a tooltip line means
        // changing this count.
        assertEquals(6, keys.size());
        keys.forEach(key -> assertTrue(lang.has(key), key));
    }
}
