// Stand-in for Fabric API's WorldRenderContext.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_757;

public record WorldRenderContext(class_11659 commandQueue, class_4587 matrices, class_757 gameRenderer) { }
