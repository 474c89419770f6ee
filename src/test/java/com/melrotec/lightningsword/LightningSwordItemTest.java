/*
 * Checks the sword's server-side behavior on the example host: charging on use, the beam fired on
 * release, what it hits, what it costs and which effects it sends, idle sparks, and that a client
 * world changes nothing. JUnit builds a fresh instance per test, so every test gets a new world
 * and a player at (0.5, 64, 0.5) holding a new sword, while boot runs once for the class. Sounds
 * and particles are read back by summing the counts in player.effects. A fired beam is read back
 * by decoding the first packet queued for the player.
 */
package com.melrotec.lightningsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrotec.lightningsword.network.LightningBeamPayload;

import host.Example;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_9129;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LightningSwordItemTest {
    /**
     * The tests count the charge ring, the idle effect and a hit by this particle id.
     */
    private static final class_2960 SPARK = class_2960.method_60656("electric_spark");
    private final class_3218 world = new class_3218();
    /**
     * Example.armed also puts the held stack into the inventory, so the stack in hand and the one
     * in the inventory are the same object.
     */
    private final class_3222 player = Example.armed(world, 0.5, 64, 0.5);
    /**
     * This is the very stack the item works on, so the damage and cooldown checks below read what
     * the item changed.
     */
    private final class_1799 sword = player.mainHand;
    /** The beam's origin; the player looks along +z. */
    private final class_243 tip = LightningBeam.origin(player, new class_243(0, 0, 1));

    @BeforeAll
    static void boot() throws Exception {
        Example.boot(false);
    }

    /**
     * Places a mob relative to the beam origin at y 64: side is added across the look and ahead
     * along +z. For example, mob(0, 10) stands 10 blocks straight ahead of the tip.
     */
    private class_1309 mob(double side, double ahead) {
        return new class_1309(world, tip.field_1352 + side, 64, tip.field_1350 + ahead);
    }

    /**
     * Adds up the count of every effect with this id, so one burst of 16 counts as 16, not 1.
     * Effects stay in the list until a test clears it.
     */
    private int sent(class_2960 id) {
        return player.effects.stream().filter(e -> e.id().equals(id)).mapToInt(class_1937.Effect::count).sum();
    }

    /**
     * Decodes only the first packet, so it fits tests that fire a single beam.
     */
    private LightningBeamPayload beam() {
        return LightningBeamPayload.CODEC.decode(new class_9129(player.packets.get(0).bytes()));
    }

    @Test
    void useStartsTheChargeWithItsSoundUnlessOnCooldown() {
        // method_7836 is the use press, as in Example.hold. A first use on a fresh sword starts
        // using and plays one field_14606 sound.
        assertEquals(class_1269.field_21466, ModItems.LIGHTNING_SWORD.method_7836(world, player, class_1268.field_5808));
        assertTrue(player.method_6115());
        assertEquals(1, sent(class_3417.field_14606.comp_349()));

        // A second player three blocks along with its own stack, so its cooldown and effects stay
        // apart from the first player's.
        class_3222 other = Example.armed(world, 0.5, 64, 3);
        // A 10-tick cooldown on this stack must make use return field_5814 without starting.
        other.method_7357().method_62835(other.mainHand, 10);
        assertEquals(class_1269.field_5814, ModItems.LIGHTNING_SWORD.method_7836(world, other, class_1268.field_5808));
        assertFalse(other.method_6115());
    }

    @Test
    void chargeRingGrowsToFourSparksWithTheExtraParticleAndTheFullChargeSoundEveryFourthTick() {
        // Holding for one tick shows the ring at its first spark with no field_11207 particle yet.
        // Released under eight ticks, this fires nothing, so the next use is not on cooldown.
        Example.hold(player, 1);
        assertEquals(1, sent(SPARK));
        assertEquals(0, sent(class_2398.field_11207));

        ModItems.LIGHTNING_SWORD.method_7836(world, player, class_1268.field_5808);
        // After forty ticks of use the effects are cleared, so only the 41st tick is measured:
        // four sparks, one field_11207 particle and one field_14717 sound.
        for (int used = 0; used < 40; used++) world.tick();
        player.effects.clear();
        world.tick();
        assertEquals(4, sent(SPARK));
        assertEquals(1, sent(class_2398.field_11207));
        assertEquals(1, sent(class_3417.field_14717.comp_349()));
        player.effects.clear();
        // The tick after that plays no field_14717 sound; per the test's name, it repeats only
        // every fourth tick.
        world.tick();
        assertEquals(0, sent(class_3417.field_14717.comp_349()));
    }

    @Test
    void releaseUnderEightTicksSpendsNothingAndFromEightFiresOneBeamWithCooldownAndDurability() {
        // Seven ticks is one short of the threshold: no payload, no cooldown and no damage.
        Example.hold(player, 7);
        assertEquals(List.of(), player.packets);
        assertFalse(player.method_7357().method_7904(sword));
        assertEquals(0, sword.damage);

        // Twenty-four ticks is past it: one beam whose start and end lie 16 apart with nothing in
        // the way, a 10-tick cooldown on the sword item and one point of damage.
        Example.hold(player, 24);
        assertEquals(1, player.packets.size());
        assertEquals(16.0, beam().start().method_1022(beam().end()), 1e-6);
        assertEquals(10, player.method_7357().ticks.get(ModItems.LIGHTNING_SWORD));
        assertEquals(1, sword.damage);
    }

    @Test
    void creativeSpendsNoDurability() {
        // Eight ticks is the shortest hold that fires. In creative the beam is still sent, but the
        // stack's damage stays 0.
        player.creative = true;
        Example.hold(player, 8);
        assertEquals(1, player.packets.size());
        assertEquals(0, sword.damage);
    }

    @Test
    void beamHitsTheFirstEntityOnTheLineAndReachesThePlayersInRange() {
        // first stands 10 ahead on the line, behind 14 ahead on the line, and nearMiss 1.0 to the
        // side and 6 ahead; far stands at z 130.
        class_1309 first = mob(0, 10), behind = mob(0, 14), nearMiss = mob(1.0, 6);
        class_3222 far = new class_3222(world, 0.5, 64, 130);
        LightningBeam.fire(world, player, 1.0F);

        // Only the first mob on the line is hit, going from 20 health to 10 with 100 fire ticks;
        // the mob behind it and the near miss keep 20.
        assertEquals(10.0F, first.health);
        assertEquals(100, first.fireTicks);
        assertEquals(20.0F, behind.health);
        assertEquals(20.0F, nearMiss.health);
        // The beam ends 9.7 ahead of the tip, 0.3 short of the mob's position, and the far player
        // gets no payload.
        assertEquals(tip.field_1350 + 9.7, beam().end().field_1350, 1e-6);
        assertEquals(List.of(), far.packets);
        // The player gets one field_14956 sound, exactly one effect with a count of 16, and 27
        // sparks in all.
        assertEquals(1, sent(class_3417.field_14956));
        assertEquals(1, player.effects.stream().filter(e -> e.count() == 16).count());
        assertEquals(16 + 11, sent(SPARK));
    }

    @Test
    void blockOnTheLineStopsTheBeamShortOfTheMob() {
        class_1309 mob = mob(0, 10);
        // A solid block at (0, 65, 6) lies between the tip and the mob. The mob keeps full health
        // and the beam ends at absolute z 6.0, not at a z relative to the tip.
        world.solid.add(List.of(0, 65, 6));
        LightningBeam.fire(world, player, 1.0F);

        assertEquals(20.0F, mob.health);
        assertEquals(6.0, beam().end().field_1350, 1e-6);
    }

    @Test
    void nearMissIsHitWhenNothingIsOnTheLineAndNoBlockHidesIt() {
        // near sits 1.0 to the side with no mob on the line, tooFar sits 1.6 to the other side,
        // and hidden sits 0.8 across with the block at (-1, 65, 4) placed toward it.
        class_1309 near = mob(1.0, 10), tooFar = mob(-1.6, 8), hidden = mob(-0.8, 6);
        world.solid.add(List.of(-1, 65, 4));
        LightningBeam.fire(world, player, 1.0F);

        // Only near is hit, and the beam ends exactly at near.method_5829().method_1005(). A mob
        // 1.0 to the side counts here, while one at 1.6 does not.
        assertEquals(10.0F, near.health);
        assertEquals(near.method_5829().method_1005(), beam().end());
        assertEquals(20.0F, tooFar.health);
        assertEquals(20.0F, hidden.health);
    }

    @Test
    void idleSparkEveryFifthTickInTheMainHandOnlyAndNotWhileInUse() {
        // Ten idle ticks with the sword in the main hand give two sparks, one per fifth tick.
        for (int i = 0; i < 10; i++) world.tick();
        assertEquals(2, sent(SPARK));

        player.effects.clear();
        // These are direct method_7888 calls: the first with field_6171 as the slot, the second
        // with field_6173 after use has started. Neither may add a spark.
        ModItems.LIGHTNING_SWORD.method_7888(sword, world, player, class_1304.field_6171);
        ModItems.LIGHTNING_SWORD.method_7836(world, player, class_1268.field_5808);
        ModItems.LIGHTNING_SWORD.method_7888(sword, world, player, class_1304.field_6173);
        assertEquals(0, sent(SPARK));
    }

    @Test
    void clientWorldDoesNothing() {
        // A world built with true is a client world; every server-side effect must be skipped in
        // it.
        class_1937 client = new class_1937(true);
        class_1657 user = new class_1657(client, 0.5, 64, 0.5);
        class_1309 mob = new class_1309(client, tip.field_1352, 64, tip.field_1350 + 10);
        // The same calls run on the client with 71970 passed unchanged, and method_7840 must
        // return false.
        ModItems.LIGHTNING_SWORD.method_7852(client, user, sword, 71970);
        assertFalse(ModItems.LIGHTNING_SWORD.method_7840(sword, client, user, 71970));
        LightningBeam.fire(client, user, 1.0F);

        // The mob takes no damage, no cooldown is set and no durability is spent.
        assertEquals(20.0F, mob.health);
        assertFalse(user.method_7357().method_7904(sword));
        assertEquals(0, sword.damage);
    }
}
