// Stand-in for the game with Fabric Loader: the example host, which loads the mod's entrypoints and plays each job.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrotec.lightningsword.LightningBeam;
import com.melrotec.lightningsword.ModItems;
import com.melrotec.lightningsword.client.ClientBeams;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.caffeinemc.mods.sodium.api.texture.SpriteUtil;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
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

        int ticks = args.length > 0 && args[0].matches("\\d+") ? Integer.parseInt(args[0]) : 30;
        class_3218 world = new class_3218();
        class_3222 player = armed(world, 0.5, 64, 0.5);
        class_243 tip = LightningBeam.origin(player, player.method_5828(1.0F));
        class_1309 mob = new class_1309(world, tip.field_1352, 64, tip.field_1350 + 10);
        class_3222 far = new class_3222(world, 0.5, 64, 200);
        System.out.println("use held " + ticks + " ticks: " + hold(player, ticks));
        System.out.println("mob health " + mob.health + ", on fire for " + mob.fireTicks + " ticks");
        report(player, far);
        System.out.println("second use at once: " + hold(player, ticks));
        for (int i = 0; i < 10; i++) world.tick();
        System.out.println("after the cooldown, a tap of 5 ticks: " + hold(player, 5));
        report(player, far);

        class_310 client = class_310.method_1551();
        client.field_1724 = player;
        player.packets.forEach(ClientPlayNetworking::receive);
        for (int tick = 1; tick <= 6; tick++) {
            client.tick();
            List<float[]> drawn = client.frame().submitted.stream().flatMap(consumer -> consumer.vertices.stream()).toList();
            System.out.println("client tick " + tick + ": beams alive " + ClientBeams.active().size() + ", vertices drawn " + drawn.size()
                    + ", alpha " + drawn.stream().map(vertex -> vertex[6]).distinct().toList());
        }
        System.out.println("sprites marked active: " + SpriteUtil.INSTANCE.active);
    }

    /** A server player holding the sword in the main hand, looking toward +z. */
    public static class_3222 armed(class_3218 world, double x, double y, double z) {
        class_3222 player = new class_3222(world, x, y, z);
        player.mainHand = new class_1799(ModItems.LIGHTNING_SWORD, 1);
        player.method_31548().main.add(player.mainHand);
        return player;
    }

    /** Presses use; when the use starts, the host ticks the world for the given ticks, then the use is let go. */
    public static class_1269 hold(class_1657 player, int ticks) {
        class_1269 result = player.mainHand.item.method_7836(player.world, player, class_1268.field_5808);
        if (!player.method_6115()) return result;
        for (int i = 0; i < ticks; i++) player.world.tick();
        player.stopUsing();
        return result;
    }

    private static void report(class_3222 player, class_3222 far) {
        System.out.println("  particles and sounds sent to the player (id=count): " + player.effects.stream().collect(
                Collectors.groupingBy(e -> e.id().toString(), TreeMap::new, Collectors.summingInt(class_1937.Effect::count))));
        System.out.println("  sword damage " + player.mainHand.damage + ", cooldown " + player.method_7357().ticks.getOrDefault(ModItems.LIGHTNING_SWORD, 0)
                + " ticks, payloads: near player " + player.packets.size() + ", player 200 blocks away " + far.packets.size());
        player.effects.clear();
    }

    /** Reads fabric.mod.json, marks the mods it loads, and runs the main, then the client entrypoints. */
    public static void boot(boolean sodium) throws Exception {
        JsonObject mod = json("/fabric.mod.json");
        FabricLoader.getInstance().loaded.add(mod.get("id").getAsString());
        // Every id under depends is marked loaded as listed, without checking. Fabric Loader
        // starts only when each dependency is present and reports only mods it found.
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
        // The source and registries are passed as null, where Fabric passes a table source and a
        // registry lookup.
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
