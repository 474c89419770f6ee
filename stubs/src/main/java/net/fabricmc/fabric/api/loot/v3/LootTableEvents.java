// Stand-in for Fabric API's LootTableEvents.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>(listeners -> (key, table, source, registries) ->
            listeners.forEach(l -> l.modifyLootTable(key, table, source, registries)));

    public interface Modify {
        /**
         * These are untyped here; Fabric passes a LootTableSource and a registry lookup.
         */
        void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, Object source, Object registries);
    }
}
