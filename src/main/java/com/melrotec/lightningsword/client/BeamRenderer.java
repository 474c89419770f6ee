package com.melrotec.lightningsword.client;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5819;

import org.joml.Matrix4f;

/**
 * Draws each active beam as a lightning-bolt silhouette made of four nested layers of branches.
 * The bolt mesh is built along a local axis and mapped onto the beam's direction, scaled so it
 * spans the beam's length, and tinted an icy blue-white.
 */
public final class BeamRenderer {
    // Icy blue-white bolt colour with a semi-transparent alpha so a single beam is faint white-blue;
    // overlapping layers brighten toward solid.
    private static final float RED = 0.45f, GREEN = 0.45f, BLUE = 0.5f, ALPHA = 0.3f;
    /** Length of the unscaled bolt mesh (8 steps of 16); we scale so the bolt spans the beam length. */
    private static final double VANILLA_LENGTH = 128.0;
    /** Shortest beam length (blocks) we will draw. */
    private static final float MIN_LENGTH = 0.5f;
    /** Distance from the camera within which the start of a beam is cut off. */
    private static final double NEAR_CLIP = 2.2;

    /**
     * Entry point, hooked at {@code BEFORE_ENTITIES}. Submits one bolt per active beam to the frame's
     * command queue.
     */
    public static void render(WorldRenderContext context) {
        // This is ClientBeams' live list, not a copy; this method only reads it.
        List<ClientBeams.Beam> beams = ClientBeams.active();
        if (beams.isEmpty()) return;

        class_11659 commands = context.commandQueue();
        if (commands == null) return;

        class_4587 matrices = context.matrices(); // may be null; a fresh stack is used then
        class_243 camera = context.gameRenderer().method_19418().method_71156();

        for (ClientBeams.Beam beam : beams) {
            class_243 delta = beam.end.method_1020(beam.start);
            double length = delta.method_1033();
            // Besides skipping tiny beams, this keeps the 1.0 / length below from dividing by zero
            // or a near-zero value.
            if (length < MIN_LENGTH) continue;

            class_243 dir = delta.method_1021(1.0 / length);

            // If the beam starts within NEAR_CLIP of the camera, skip the part that is closer than that.
            class_243 drawStart = beam.start;
            double drawLength = length;
            // This is measured from the camera to the beam start, not along the beam. A start 1
            // block away gives skip 1.2, so 1.2 blocks are cut from the near end.
            double skip = NEAR_CLIP - beam.start.method_1022(camera);
            if (skip > 0.0) {
                // The whole beam is dropped when what remains is shorter than MIN_LENGTH.
                if (length - skip < MIN_LENGTH) continue; // nothing left to draw
                drawStart = drawStart.method_1019(dir.method_1021(skip));
                drawLength -= skip;
            }

            // Build a basis: dir along local +Y, side/up around it.
            class_243 reference = Math.abs(dir.field_1351) > 0.99 ? new class_243(1.0, 0.0, 0.0) : new class_243(0.0, 1.0, 0.0);
            // Near-vertical directions use the X axis as reference above, because crossing dir
            // with an almost parallel Y axis gives a vector too short to normalize reliably.
            class_243 side = dir.method_1036(reference).method_1029();
            class_243 up = side.method_1036(dir).method_1029();

            // Mesh levels run 0..8 at 16 units each, so y = 128 lands at the far end. A 32-block
            // beam gives scale 0.25, and the same scale also shrinks the sideways zigzag and the
            // widths.
            double scale = drawLength / VANILLA_LENGTH;

            // Position relative to the camera; the geometry is laid out in that offset space.
            class_243 origin = drawStart.method_1020(camera);
            // Without a stack from the context, a new one is made for every beam.
            class_4587 poseStack = matrices != null ? matrices : new class_4587();
            commands.method_73483(poseStack, class_12249.method_76003(),
                (pose, buffer) -> buildBolt(pose.method_23761(), buffer, origin, dir, side, up, scale, beam.shapeSeed(), beam.fade()));
        }
    }

    /**
     * Draws the full four-layer nested-branch bolt, tinted by {@code fade}.
     */
    private static void buildBolt(Matrix4f pose, class_4588 builder,
                                  class_243 origin, class_243 dir, class_243 side, class_243 up,
                                  double scale, int seed, float fade) {
        float[] xs = new float[8];
        float[] zs = new float[8];
        float driftX = 0.0F;
        float driftZ = 0.0F;
        class_5819 random = class_5819.method_43049(seed);

        // Each step drifts by a whole number in -5..5 on each axis, so driftX and driftZ end up
        // holding the total drift.
        for (int step = 7; step >= 0; step--) {
            xs[step] = driftX;
            zs[step] = driftZ;
            driftX += random.method_43048(11) - 5;
            driftZ += random.method_43048(11) - 5;
        }

        for (int layer = 0; layer < 4; layer++) {
            // This is reseeded per layer, so all four layers trace the same branches and differ
            // only in width. One seed fixes the whole bolt.
            class_5819 branchRandom = class_5819.method_43049(seed);

            for (int branch = 0; branch < 3; branch++) {
                // Branch 0 is the trunk over steps 7..0, branch 1 covers steps 6..4 and branch 2
                // covers steps 5..3.
                int top = 7;
                int bottom = 0;
                if (branch > 0) {
                    top = 7 - branch;
                    bottom = top - 2;
                }

                float x = xs[top] - driftX;
                float z = zs[top] - driftZ;

                for (int step = top; step >= bottom; step--) {
                    float previousX = x;
                    float previousZ = z;
                    if (branch == 0) {
                        x += branchRandom.method_43048(11) - 5;
                        z += branchRandom.method_43048(11) - 5;
                    } else {
                        // Side branches jump by -15..15 per step, three times the trunk's range.
                        x += branchRandom.method_43048(31) - 15;
                        z += branchRandom.method_43048(31) - 15;
                    }

                    // Width grows 0.1, 0.3, 0.5, 0.7 over the layers. On the trunk it is also
                    // multiplied by step*0.1+1, e.g. step 7 on layer 3 gives 0.7*1.7 = 1.19, so
                    // the trunk narrows toward step 0.
                    float widthNear = 0.1F + layer * 0.2F;
                    if (branch == 0) {
                        widthNear *= step * 0.1F + 1.0F;
                    }

                    float widthFar = 0.1F + layer * 0.2F;
                    if (branch == 0) {
                        widthFar *= (step - 1) * 0.1F + 1.0F;
                    }

                    // The four flag sets walk the corners (-,-), (+,-), (+,+), (-,+) and back,
                    // giving the four walls of a square tube around the segment. Changing one set
                    // opens a gap.
                    drawBranchSide(pose, builder, origin, dir, side, up, scale, fade, x, z, step, previousX, previousZ, widthNear, widthFar, false, false, true, false);
                    drawBranchSide(pose, builder, origin, dir, side, up, scale, fade, x, z, step, previousX, previousZ, widthNear, widthFar, true, false, true, true);
                    drawBranchSide(pose, builder, origin, dir, side, up, scale, fade, x, z, step, previousX, previousZ, widthNear, widthFar, true, true, false, true);
                    drawBranchSide(pose, builder, origin, dir, side, up, scale, fade, x, z, step, previousX, previousZ, widthNear, widthFar, false, true, false, false);
                }
            }
        }
    }

    /**
     * One quad (side strip) of a bolt branch between the node (x,z) on level y and the previous node
     * on level y + 1.
     *
     * <p>The shift flags pick, for each edge of the quad, whether the width is added or subtracted
     * along x and z. {@code widthNear} applies at level y, {@code widthFar} at level y + 1.</p>
     */
    private static void drawBranchSide(Matrix4f pose, class_4588 builder,
                                       class_243 origin, class_243 dir, class_243 side, class_243 up, double scale, float fade,
                                       float x, float z, int y, float previousX, float previousZ,
                                       float widthNear, float widthFar,
                                       boolean shiftEast1, boolean shiftSouth1, boolean shiftEast2, boolean shiftSouth2) {
        vertex(pose, builder, origin, dir, side, up, scale, fade, x + (shiftEast1 ? widthNear : -widthNear), y * 16.0F, z + (shiftSouth1 ? widthNear : -widthNear));
        vertex(pose, builder, origin, dir, side, up, scale, fade, previousX + (shiftEast1 ? widthFar : -widthFar), (y + 1) * 16.0F, previousZ + (shiftSouth1 ? widthFar : -widthFar));
        vertex(pose, builder, origin, dir, side, up, scale, fade, previousX + (shiftEast2 ? widthFar : -widthFar), (y + 1) * 16.0F, previousZ + (shiftSouth2 ? widthFar : -widthFar));
        vertex(pose, builder, origin, dir, side, up, scale, fade, x + (shiftEast2 ? widthNear : -widthNear), y * 16.0F, z + (shiftSouth2 ? widthNear : -widthNear));
    }

    private static void vertex(Matrix4f pose, class_4588 builder,
                               class_243 origin, class_243 dir, class_243 side, class_243 up, double scale, float fade,
                               float x, float y, float z) {
        // (x,y,z) of the mesh becomes side*x + dir*y + up*z in world offset space.
        class_243 world = dir.method_1021(y * scale).method_1019(side.method_1021(x * scale)).method_1019(up.method_1021(z * scale)).method_1019(origin);
        // Alpha is 0.3 while fade is 1 and 0.15 on a beam's last tick.
        builder.method_22918(pose, (float) world.field_1352, (float) world.field_1351, (float) world.field_1350).method_22915(RED, GREEN, BLUE, ALPHA * fade);
    }

    private BeamRenderer() {}
}
