/* Stand-in for Minecraft's DrawContext (intermediary class_332): draws nothing, prints one line a call. */
package net.minecraft;

import java.util.Locale;

import org.joml.Matrix3x2fStack;

import net.minecraft.client.main.Main;

public final class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draw("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " " + Integer.toHexString(color));
    }

    public void method_73198(int x, int y, int width, int height, int color) {
        draw("outline " + x + "," + y + " size " + width + "x" + height + " " + Integer.toHexString(color));
    }

    /**
     * Logs centerX as given, unlike Minecraft, which shifts the text left by half its width.
     */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        draw("centred text \"" + text + "\" at " + centerX + "," + y + " " + Integer.toHexString(color));
    }

    /**
     * The shadow flag is ignored, unlike Minecraft, which draws a shadow when it is true.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        draw("text \"" + text + "\" at " + x + "," + y + " " + Integer.toHexString(color));
    }

    /**
     * A texture whose assets/namespace/path is not on the class path is marked missing.
     */
    public void method_25302(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        boolean found = getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        draw("texture " + texture + (found ? "" : " MISSING") + " at " + x + "," + y + " size " + width + "x" + height
            + " from " + regionWidth + "x" + regionHeight + " of " + textureWidth + "x" + textureHeight);
    }

    public void method_70846(class_10799 pipeline, class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        draw("sprite " + sprite + " at " + x + "," + y + " size " + width + "x" + height);
    }

    private void draw(String call) {
        boolean moved = matrices.m00() != 1.0F || matrices.m11() != 1.0F || matrices.m20() != 0.0F || matrices.m21() != 0.0F;
        Main.log("draw " + call + (moved ? String.format(Locale.ROOT, " (scaled %.2f, moved to %.1f,%.1f)", matrices.m00(), matrices.m20(), matrices.m21()) : ""));
    }
}
