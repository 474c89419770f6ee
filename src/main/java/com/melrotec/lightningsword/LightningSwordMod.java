/*
 * Sets the mod up at load. It registers both items and the beam payload type for server-to-client
 * play, adds each item to one creative tab, and adds a thunder-crystal pool to one loot table. id
 * builds identifiers in the MOD_ID namespace for the other classes.
 */
package com.melrotec.lightningsword;

import com.melrotec.lightningsword.network.LightningBeamPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LightningSwordMod implements ModInitializer {
	public static final String MOD_ID = "lightning_sword";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Passed to class_219.method_932 as the condition on the extra loot pool.
	 */
	private static final float END_CITY_CRYSTAL_CHANCE = 0.088F;
	private static final class_5321<class_52> END_CITY_TREASURE =
			class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("chests/end_city_treasure"));

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		ModItems.register();

		// Registered here at initialization, so the payload type exists before LightningBeam.fire
		// sends any LightningBeamPayload.
		PayloadTypeRegistry.playS2C().register(LightningBeamPayload.ID, LightningBeamPayload.CODEC);

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(ModItems.LIGHTNING_SWORD));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
				.register(entries -> entries.method_45421(ModItems.THUNDER_CRYSTAL));

		// The handler is called for each loot table, and only the key equal to END_CITY_TREASURE
		// gets the one-roll pool holding the crystal entry.
		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			if (END_CITY_TREASURE.equals(key)) {
				tableBuilder.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1.0F))
						.method_351(class_77.method_411(ModItems.THUNDER_CRYSTAL))
						.method_356(class_219.method_932(END_CITY_CRYSTAL_CHANCE)));
			}
		});

		LOGGER.info("[Sacred Thunder Sword] ready");
	}
}
