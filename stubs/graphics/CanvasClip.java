// Declarations only (the API 26 clip call app.textinput.CutoutDrawable names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package graphics;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasClip {
    /**
     * Throws here, while Canvas.clipOutRect clips the rectangle out.
     */
    public static void clipOutRect(Canvas canvas, RectF rect) {
        throw new UnsupportedOperationException();
    }
}
