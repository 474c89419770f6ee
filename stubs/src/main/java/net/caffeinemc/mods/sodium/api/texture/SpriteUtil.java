// Stand-in for Sodium's SpriteUtil: keeps the sprites marked active.
package net.caffeinemc.mods.sodium.api.texture;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1058;

public final class SpriteUtil {
    public static final SpriteUtil INSTANCE = new SpriteUtil();
    public final Set<class_1058> active = new LinkedHashSet<>();

    public void markSpriteActive(class_1058 sprite) { active.add(sprite); }
}
