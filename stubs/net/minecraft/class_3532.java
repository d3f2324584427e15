/* Stand-in for Minecraft's MathHelper (intermediary class_3532). */
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static double method_15350(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float method_15363(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int method_15340(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * lerpPositive: start at delta 0, end at delta 1, and above start for any delta above 0.
     */
    public static int method_53063(float delta, int start, int end) {
        return start + (int) Math.floor(delta * (end - start - 1)) + (delta > 0.0F ? 1 : 0);
    }
}
