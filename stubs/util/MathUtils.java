// Declarations only (a math helper of a library copy: ui.interpolator.ArrayInterpolator), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package util;

public final class MathUtils {
    public static float lerp(float a, float b, float t, float c) {
        throw new UnsupportedOperationException();
    }
}
