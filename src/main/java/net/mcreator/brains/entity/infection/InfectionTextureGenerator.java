package net.mcreator.brains.entity.infection;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-side only.
 *
 * <p>
 * Keeps the infection stage of each entity as received from
 * {@link InfectionSyncPacket} and generates infected textures.
 *
 * <p>
 * Generation (cached per entity id):
 * <ul>
 * <li>Reads the original entity texture from the resource manager.</li>
 * <li>Increases colour saturation and shifts hue towards magenta/pink
 * proportional to the stage.</li>
 * <li>Draws pink-vine decorations from brains:textures/block/pink_vine.png.
 * Stages 1–2: the vine is tiled over the whole texture. Stages 3–4: 8 to 48
 * vines at random positions, twice as many at stage 4.</li>
 * <li>Registers the result as a {@link DynamicTexture}.</li>
 * </ul>
 */
@OnlyIn(Dist.CLIENT)
public class InfectionTextureGenerator {

    // entityId -> stage (0 = not infected)
    static final Map<Integer, Integer> CLIENT_STAGES = new HashMap<>();

    private record CachedEntry(DynamicTexture texture, ResourceLocation location) {
    }

    private static final Map<Integer, CachedEntry> CACHE = new HashMap<>();

    // ---- Public API ----

    /** Called on the client when a sync packet arrives. */
    public static void applySync(int entityId, int stage) {
        Integer prev = CLIENT_STAGES.get(entityId);
        if (stage == 0) {
            CLIENT_STAGES.remove(entityId);
            evict(entityId);
        } else {
            if (prev == null || prev != stage) {
                if (prev != null && !(prev == 3 && stage == 4))
                    evict(entityId);
            }
            CLIENT_STAGES.put(entityId, stage);
        }
    }

    /**
     * Returns a dynamically-generated pink ResourceLocation for the given entity id
     * and stage,
     * generating and caching it if needed. Returns {@code originalRL} on failure.
     */
    public static ResourceLocation getOrGenerate(int entityId, ResourceLocation originalRL, int stage) {
        CachedEntry entry = CACHE.get(entityId);
        if (entry != null)
            return entry.texture() == null ? originalRL : entry.location();

        try {
            NativeImage src = loadImage(originalRL);
            if (src == null) {
                CACHE.put(entityId, new CachedEntry(null, originalRL));
                return originalRL;
            }

            applyPinkEffect(src, stage);
            applyVineEffect(src, stage, entityId);

            DynamicTexture dynTex = new DynamicTexture(src);
            dynTex.m_117985_();

            ResourceLocation loc = new ResourceLocation("brains", "generated/infection_" + entityId);
            Minecraft.m_91087_().m_91097_().m_118495_(loc, dynTex);
            CACHE.put(entityId, new CachedEntry(dynTex, loc));
            return loc;

        } catch (Exception e) {
            CACHE.put(entityId, new CachedEntry(null, originalRL));
            return originalRL;
        }
    }

    // ---- Texture helpers ----

    private static NativeImage loadImage(ResourceLocation rl) {
        try {
            Optional<Resource> resourceOpt = Minecraft.m_91087_()
                    .m_91098_().m_213713_(rl);
            if (resourceOpt.isEmpty())
                return null;

            try (InputStream is = resourceOpt.get().m_215507_()) {
                return NativeImage.m_85058_(is);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Adds pink/magenta hue + saturation to every visible pixel
     * and slightly raises its lightness.
     */
    private static void applyPinkEffect(NativeImage img, int stage) {
        // Full saturation by stage 3; stage 4 keeps the same visual strength.
        float strength = Math.min(1.0f, stage / 3.0f);
        float targetHue = 0.9166667f; // ~330 deg — strong pink/magenta

        for (int y = 0; y < img.m_85084_(); y++) {
            for (int x = 0; x < img.m_84982_(); x++) {
                int abgr = img.m_84985_(x, y);
                int r = (abgr) & 0xFF;
                int g = (abgr >> 8) & 0xFF;
                int b = (abgr >> 16) & 0xFF;
                int a = (abgr >> 24) & 0xFF;
                if (a == 0)
                    continue;

                float[] hsl = rgbToHsl(r / 255f, g / 255f, b / 255f);
                // Shift hue strongly toward pink
                float hueDiff = targetHue - hsl[0];
                if (hueDiff > 0.5f)
                    hueDiff -= 1.0f;
                if (hueDiff < -0.5f)
                    hueDiff += 1.0f;
                hsl[0] += hueDiff * 0.92f * strength;
                if (hsl[0] < 0)
                    hsl[0] += 1;
                if (hsl[0] >= 1)
                    hsl[0] -= 1;
                // Raise saturation
                hsl[1] = Math.min(1.0f, hsl[1] + 0.65f * strength);
                // Boost luminance slightly to keep things from going too dark
                hsl[2] = Math.min(0.85f, hsl[2] + 0.12f * strength);

                float[] rgb = hslToRgb(hsl[0], hsl[1], hsl[2]);
                int nr = Math.round(rgb[0] * 255);
                int ng = Math.round(rgb[1] * 255);
                int nb = Math.round(rgb[2] * 255);
                img.m_84988_(x, y, (a << 24) | (nb << 16) | (ng << 8) | nr);
            }
        }
    }

    private static float[] rgbToHsl(float r, float g, float b) {
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float l = (max + min) / 2;
        float s, h;
        if (max == min) {
            s = h = 0;
        } else {
            float d = max - min;
            s = l > 0.5f ? d / (2 - max - min) : d / (max + min);
            if (max == r)
                h = (g - b) / d + (g < b ? 6 : 0);
            else if (max == g)
                h = (b - r) / d + 2;
            else
                h = (r - g) / d + 4;
            h /= 6;
        }
        return new float[] { h, s, l };
    }

    private static float[] hslToRgb(float h, float s, float l) {
        if (s == 0)
            return new float[] { l, l, l };
        float q = l < 0.5f ? l * (1 + s) : l + s - l * s;
        float p = 2 * l - q;
        return new float[] {
                hue2rgb(p, q, h + 1f / 3),
                hue2rgb(p, q, h),
                hue2rgb(p, q, h - 1f / 3)
        };
    }

    private static float hue2rgb(float p, float q, float t) {
        if (t < 0)
            t += 1;
        if (t > 1)
            t -= 1;
        if (t < 1f / 6)
            return p + (q - p) * 6 * t;
        if (t < 1f / 2)
            return q;
        if (t < 2f / 3)
            return p + (q - p) * (2f / 3 - t) * 6;
        return p;
    }

    // ---- Vine overlay ----

    /**
     * Draws pink_vine.png onto the entity texture.
     *
     * <p>
     * Visibility strategy:
     * <ul>
     * <li>Stage 1–2: the vine is tiled and alpha-blended over the whole texture,
     * with strength growing per stage.</li>
     * <li>Stage 3–4: copies of the vine are pasted at random positions seeded by
     * the entity id; stage 4 uses twice the density of stage 3.</li>
     * </ul>
     */
    private static void applyVineEffect(NativeImage img, int stage, int entityId) {
        NativeImage vine = loadImage(new ResourceLocation("brains", "textures/block/pink_vine.png"));
        if (vine == null)
            return;

        int vw = vine.m_84982_(), vh = vine.m_85084_();
        int iw = img.m_84982_(), ih = img.m_85084_();

        if (stage >= 3) {
            // Sparse random overlay; stage 4 gets 2× vines of stage 3
            Random rng = new Random(entityId);
            int density = stage == 4 ? 4 : 2;
            int count = Math.min(48, Math.max(8, (iw / Math.max(1, vw)) * (ih / Math.max(1, vh)) * density));

            for (int p = 0; p < count; p++) {
                int ox = rng.nextInt(iw) - vw / 2; // can bleed off edge
                int oy = rng.nextInt(ih) - vh / 2;
                for (int vy = 0; vy < vh; vy++) {
                    int dy = oy + vy;
                    if (dy < 0 || dy >= ih)
                        continue;
                    for (int vx = 0; vx < vw; vx++) {
                        int dx = ox + vx;
                        if (dx < 0 || dx >= iw)
                            continue;
                        int dst = img.m_84985_(dx, dy);
                        if (((dst >> 24) & 0xFF) == 0)
                            continue;
                        int src = vine.m_84985_(vx, vy);
                        int sa = (src >> 24) & 0xFF;
                        if (sa == 0)
                            continue;
                        float blend = sa / 255f;
                        int sr = (src) & 0xFF, sg = (src >> 8) & 0xFF, sb = (src >> 16) & 0xFF;
                        int dr = dst & 0xFF, dg = (dst >> 8) & 0xFF, db = (dst >> 16) & 0xFF;
                        int da = (dst >> 24) & 0xFF;
                        int nr = Math.round(dr + (sr - dr) * blend);
                        int ng = Math.round(dg + (sg - dg) * blend);
                        int nb = Math.round(db + (sb - db) * blend);
                        img.m_84988_(dx, dy, (da << 24) | (nb << 16) | (ng << 8) | nr);
                    }
                }
            }
        } else {
            // Stages 1–2: alpha-over tiling across the entire texture
            float strength = stage / 3.0f;
            // Scale the vine so it repeats about 2.5 times across the width
            float tileScale = Math.max(1.0f, iw / (vw * 2.5f));
            for (int y = 0; y < ih; y++) {
                for (int x = 0; x < iw; x++) {
                    int dst = img.m_84985_(x, y);
                    int da = (dst >> 24) & 0xFF;
                    if (da == 0)
                        continue;
                    int vx = ((int) (x / tileScale)) % vw;
                    int vy = ((int) (y / tileScale)) % vh;
                    int src = vine.m_84985_(vx, vy);
                    int sa = (src >> 24) & 0xFF;
                    if (sa == 0)
                        continue;
                    float blend = (sa / 255f) * strength;
                    int sr = (src) & 0xFF, sg = (src >> 8) & 0xFF, sb = (src >> 16) & 0xFF;
                    int dr = dst & 0xFF, dg = (dst >> 8) & 0xFF, db = (dst >> 16) & 0xFF;
                    int nr = Math.min(255, Math.round(dr + (sr - dr) * blend));
                    int ng = Math.min(255, Math.round(dg + (sg - dg) * blend));
                    int nb = Math.min(255, Math.round(db + (sb - db) * blend));
                    img.m_84988_(x, y, (da << 24) | (nb << 16) | (ng << 8) | nr);
                }
            }
        }

        vine.close();
    }

    // ---- Cleanup ----

    public static void evict(int entityId) {
        CachedEntry entry = CACHE.remove(entityId);
        if (entry != null && entry.texture() != null)
            Minecraft.m_91087_().m_91097_().m_118513_(entry.location());
    }

    public static void clearAll() {
        TextureManager tm = Minecraft.m_91087_().m_91097_();
        for (CachedEntry entry : CACHE.values())
            if (entry.texture() != null)
                tm.m_118513_(entry.location());
        CACHE.clear();
        CLIENT_STAGES.clear();
    }
}
