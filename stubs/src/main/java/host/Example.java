// Stand-in for the game with Fabric Loader: the example host, which loads the mod's entrypoints and plays each job.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrotec.lightningsword.ModItems;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class Example {
    public static void main(String[] args) throws Exception {
        boot(List.of(args).contains("sodium"));
        JsonObject lang = json("/assets/lightning_sword/lang/en_us.json");
        class_7923.field_41178.entries.forEach((id, item) -> {
            System.out.println("item " + id + ": " + lang.get("item." + id.namespace() + "." + id.path()).getAsString());
            item.method_67187(new class_1799(item, 1), null, null, text ->
                    System.out.println("  tooltip [" + text.formatting() + "] " + lang.get(text.key()).getAsString()), null);
        });
        System.out.println("combat tab adds " + tab(class_7706.field_40202));
        System.out.println("ingredients tab adds " + tab(class_7706.field_41062));
        for (String table : List.of("chests/end_city_treasure", "chests/simple_dungeon")) {
            System.out.println("loot " + table + " gets pools " + loot(table));
        }
    }

    /** Reads fabric.mod.json, marks the mods it loads, and runs the main, then the client entrypoints. */
    public static void boot(boolean sodium) throws Exception {
        JsonObject mod = json("/fabric.mod.json");
        FabricLoader.getInstance().loaded.add(mod.get("id").getAsString());
        FabricLoader.getInstance().loaded.addAll(mod.getAsJsonObject("depends").keySet());
        if (sodium) FabricLoader.getInstance().loaded.add("sodium");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        new class_310();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    /** The keys of the items the tab's entries event adds. */
    public static List<class_5321<class_1792>> tab(class_5321<Object> key) {
        ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.items.stream().map(item -> item.settings.key).toList();
    }

    /** The pools the loot hook adds to a vanilla table. */
    public static List<class_55> loot(String table) {
        class_52.class_53 builder = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(table)), builder, null, null);
        return builder.pools;
    }

    public static JsonObject json(String resource) throws Exception {
        try (var reader = new InputStreamReader(Example.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
