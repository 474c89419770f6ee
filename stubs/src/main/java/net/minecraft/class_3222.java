// Stand-in for the game's ServerPlayerEntity: keeps what the server sends it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class class_3222 extends class_1657 {
    public final List<ServerPlayNetworking.Packet> packets = new ArrayList<>();
    public final List<class_1937.Effect> effects = new ArrayList<>();

    public class_3222(class_3218 world, double x, double y, double z) { super(world, x, y, z); }
}
