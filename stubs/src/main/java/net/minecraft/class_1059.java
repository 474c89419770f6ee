// Stand-in for the game's SpriteAtlasTexture: a sprite for each texture that ships under assets/.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1059 {
    public static final class_2960 field_64467 = class_2960.method_60656("textures/atlas/items.png");
    private final Map<class_2960, class_1058> sprites = new HashMap<>();

    public class_1058 method_4608(class_2960 id) {
        if (class_1059.class.getResource("/assets/" + id.namespace() + "/textures/" + id.path() + ".png") == null) return null;
        return sprites.computeIfAbsent(id, class_1058::new);
    }
}
