/*
 * Casts a beam from a player at a given power, works out where it stops and what it strikes, then
 * tells nearby players and spawns effects along it. fire is the entry point. It builds the start
 * point with origin, then traces blocks and then entities over a range that grows with power. When
 * no entity lies on the line itself, it falls back to findAssistedTarget. origin and
 * perpendicularHorizontal are public and are also called by the sword item to place its tip
 * particles, so changing their offsets moves both the beam start and those particles.
 */
package com.melrotec.lightningsword;

import com.melrotec.lightningsword.network.LightningBeamPayload;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public final class LightningBeam {
    private LightningBeam() {
    }

    public static void fire(class_1937 world, class_1657 player, float power) {
        // Only a class_3218 world runs any of this; for any other world the call does nothing,
        // with no damage, packet or effect.
        if (!(world instanceof class_3218 serverWorld)) return;

        class_243 direction = player.method_5828(1.0F).method_1029();
        class_243 start = origin(player, direction);
        // With the method_15363 result between 0 and 1, range runs from 8 to 24; power 0.5 gives 8
        // + 16 * 0.5 = 16.
        double range = 8.0D + 16.0D * class_3532.method_15363(power, 0.0F, 1.0F);
        class_243 reach = start.method_1019(direction.method_1021(range));

        class_3965 blockHit = world.method_17742(new class_3959(
                start,
                reach,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        // A block trace whose type is field_1333 leaves the beam at full reach. Any other type
        // cuts it at the block hit point, so entities behind that block are outside both the
        // entity trace and the assisted search.
        class_243 end = blockHit.method_17783() == class_239.class_240.field_1333 ? reach : blockHit.method_17784();

        class_238 searchBox = player.method_5829()
                .method_18804(direction.method_1021(range))
                .method_1014(1.0D);
        // The entity trace runs from start to the possibly shortened end, inside the player box
        // swept along the beam and grown by 1, and the filter never accepts the player itself.
        class_3966 entityHit = class_1675.method_18075(
                player,
                start,
                end,
                searchBox,
                entity -> entity != player && entity.method_5863() && !entity.method_7325(),
                range * range
        );

        class_1297 target = null;
        if (entityHit != null) {
            target = entityHit.method_17782();
            end = entityHit.method_17784();
        } else {
            // The looser search runs only when the straight trace misses, and its target moves the
            // end to the centre of that entity's box.
            class_1297 assisted = findAssistedTarget(serverWorld, player, start, direction, range, end);
            if (assisted != null) {
                target = assisted;
                end = assisted.method_5829().method_1005();
            }
        }

        if (target != null) {
            target.method_5639(5.0F);
            target.method_64397(serverWorld, world.method_48963().method_48815(player, player), 10.0F);
        }

        // Every viewer gets the same payload object, so they all share the third value drawn from
        // world.field_9229.
        LightningBeamPayload payload = new LightningBeamPayload(start, end, world.field_9229.method_43054());
        for (class_3222 viewer : serverWorld.method_18456()) {
            // The bound is 128 * 128, the square of 128, not 128 itself.
            if (viewer.method_5707(start) < 128.0D * 128.0D) {
                ServerPlayNetworking.send(viewer, payload);
            }
        }

        serverWorld.method_43128(null, end.field_1352, end.field_1351, end.field_1350, class_3417.field_14956,
                class_3419.field_15248, 0.8F, 1.5F);
        serverWorld.method_65096(class_2398.field_29644, end.field_1352, end.field_1351, end.field_1350,
                16, 0.35D, 0.35D, 0.35D, 0.3D);

        class_243 delta = end.method_1020(start);
        double length = delta.method_1033();
        // Beams of 0.5 or shorter get no trail, which also keeps the division by length on the
        // next line away from zero.
        if (length > 0.5D) {
            class_243 unit = delta.method_1021(1.0D / length);
            double from = Math.min(1.5D, length * 0.5D);
            // A beam of length 10 starts its trail at 1.5, and (10 - 1.5) / 0.8 = 10.6 truncates
            // to 10, passed with bounds 4 and 40. With 10, the loop places 11 points from 1.5 to
            // 10 in steps of 0.85, since i runs up to sparks inclusive.
            int sparks = class_3532.method_15340((int) ((length - from) / 0.8D), 4, 40);
            for (int i = 0; i <= sparks; i++) {
                class_243 point = start.method_1019(unit.method_1021(from + (length - from) * i / sparks));
                serverWorld.method_65096(class_2398.field_29644, point.field_1352, point.field_1351, point.field_1350,
                        1, 0.04D, 0.04D, 0.04D, 0.0D);
            }
        }
    }

    /**
     * Offsets the method_33571 point by 0.9 along look, 0.3 along the side vector from
     * perpendicularHorizontal, and 0.25 down in the middle component.
     */
    public static class_243 origin(class_1657 player, class_243 look) {
        class_243 right = perpendicularHorizontal(look);
        return player.method_33571()
                .method_1019(look.method_1021(0.9D))
                .method_1019(right.method_1021(0.3D))
                .method_1031(0.0D, -0.25D, 0.0D);
    }

    /**
     * Picks the entity whose box centre lies closest to the beam line, provided it is within 1.5
     * sideways, more than 0.5 ahead of start, no farther than limit, and reachable by a clear
     * block trace from start.
     */
    private static class_1297 findAssistedTarget(class_3218 world, class_1657 player, class_243 start, class_243 direction, double range, class_243 limit) {
        double maxDistance = limit.method_1022(start);
        class_238 box = player.method_5829().method_18804(direction.method_1021(range)).method_1014(2.0D);
        List<class_1297> candidates = world.method_8333(player, box, entity -> entity.method_5863() && !entity.method_7325() && entity.method_5805());
        class_1297 best = null;
        double bestLateral = 1.5D;

        for (class_1297 candidate : candidates) {
            class_243 center = candidate.method_5829().method_1005();
            class_243 toTarget = center.method_1020(start);
            double along = toTarget.method_1026(direction);
            if (along <= 0.5D || along > maxDistance) continue;
            double lateral = toTarget.method_1020(direction.method_1021(along)).method_1033();
            // Each accepted candidate lowers bestLateral, and because the comparison is strict, a
            // tie keeps the earlier candidate.
            if (lateral >= bestLateral) continue;
            class_3965 wall = world.method_17742(new class_3959(
                    start,
                    center,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    player
            ));
            if (wall.method_17783() != class_239.class_240.field_1333) continue;
            bestLateral = lateral;
            best = candidate;
        }
        return best;
    }

    public static class_243 perpendicularHorizontal(class_243 look) {
        // Swaps the first and third components, negating one and zeroing the middle; look (0, 0,
        // 1) gives (-1, 0, 0).
        class_243 right = new class_243(-look.field_1350, 0.0D, look.field_1352);
        // When both outer components of look are near zero, the swapped vector has almost no
        // length, so a fixed (1, 0, 0) is returned instead.
        return right.method_1027() < 0.0001D ? new class_243(1.0D, 0.0D, 0.0D) : right.method_1029();
    }
}
