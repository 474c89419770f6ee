package com.melrotec.lightningsword.client;

import com.melrotec.lightningsword.ModItems;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * Sodium texture-animation compatibility. Sodium only animates sprites it considers active; it exposes
 * {@code SpriteUtil.markSpriteActive(Sprite)}, which we call every client tick for the sword/crystal
 * items the player carries.
 *
 * <p>Sodium is an <b>optional</b> dependency, so nothing here references its classes at compile time. The
 * call is made reflectively and defensively: if Sodium is absent or its API is missing, {@link #init}
 * resolves nothing and {@link #markSpritesActive} silently no-ops.
 */
public final class SwordSprites {
    private static final class_2960 SWORD_TEXTURE = class_2960.method_60655("lightning_sword", "item/lightning_sword");
    private static final class_2960 CRYSTAL_TEXTURE = class_2960.method_60655("lightning_sword", "item/thunder_crystal");

    private static Method markActive; // SpriteUtil.markSpriteActive(Sprite), or null when unavailable
    private static Object spriteUtil; // SpriteUtil.INSTANCE, or null

    /** Resolve the Sodium API once at client init. Safe (and a no-op) whether or not Sodium is installed. */
    public static void init() {
        // Checking the mod id first skips the reflective lookup entirely when Sodium is not
        // loaded.
        if (!FabricLoader.getInstance().isModLoaded("sodium")) {
            System.out.println("[lightning_sword] Sodium not present; texture animation boost inactive.");
            return;
        }
        try {
            Class<?> spriteUtilClass = Class.forName("net.caffeinemc.mods.sodium.api.texture.SpriteUtil");
            Field instance = spriteUtilClass.getField("INSTANCE");
            // INSTANCE is read as a static field, hence the null receiver.
            spriteUtil = instance.get(null);
            // The parameter type must match exactly, or getMethod throws and the catch below turns
            // the feature off.
            markActive = spriteUtilClass.getMethod("markSpriteActive", class_1058.class);
            System.out.println("[lightning_sword] Sodium detected; sword/crystal animation boost active.");
        } catch (Throwable t) {
            // Optional-dependency contract: never let Sodium's absence (or an API change) break the mod.
            spriteUtil = null;
            // Both are cleared because spriteUtil may already be set when the later getMethod
            // fails, and markSpritesActive requires both.
            markActive = null;
            System.out.println("[lightning_sword] Sodium present but its texture API is unavailable: " + t);
        }
    }

    /**
     * Keep the sword/crystal sprites animating under Sodium while the player carries them. Call once per
     * client tick. A no-op when Sodium's API didn't resolve.
     */
    public static void markSpritesActive() {
        if (markActive == null || spriteUtil == null) return;
        class_310 mc = class_310.method_1551();
        // field_1724 is null-checked here because playerHas dereferences it without a check.
        if (mc == null || mc.field_1724 == null) return;
        // Only mark sprites for items the player carries.
        boolean sword = playerHas(mc, ModItems.LIGHTNING_SWORD);
        boolean crystal = playerHas(mc, ModItems.THUNDER_CRYSTAL);
        // When neither item is found, the atlas is never looked up.
        if (!sword && !crystal) return;

        class_1059 atlas = (class_1059) mc.method_1531().method_4619(class_1059.field_64467);
        if (atlas == null) return;
        if (sword)   mark(atlas, SWORD_TEXTURE);
        if (crystal) mark(atlas, CRYSTAL_TEXTURE);
    }

    /** {@code SpriteUtil.markSpriteActive(atlas.getSprite(texture))}, swallowing any reflective failure. */
    private static void mark(class_1059 atlas, class_2960 texture) {
        class_1058 sprite = atlas.method_4608(texture);
        // A missing sprite is skipped rather than passed to the reflective call.
        if (sprite == null) return;
        try {
            markActive.invoke(spriteUtil, sprite);
        } catch (Throwable ignored) {
            // best-effort; a failed call just leaves the sprite to Sodium's default handling
        }
    }

    private static boolean playerHas(class_310 mc, class_1792 item) {
        // This checks every stack from method_67533 first, then the method_6079 stack separately,
        // and returns on the first match.
        for (class_1799 stack : mc.field_1724.method_31548().method_67533()) {
            if (stack.method_31574(item)) {
                return true;
            }
        }
        return mc.field_1724.method_6079().method_31574(item);
    }

    private SwordSprites() {}
}
