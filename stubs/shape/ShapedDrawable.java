// Declarations only (Material's shape drawable as app.textinput.CutoutDrawable names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public abstract class ShapedDrawable extends Drawable {
    public ShapedDrawable(ShapedDrawableState state) {
    }

    /**
     * Every method throws here, whereas MaterialShapeDrawable draws its shape and keeps the alpha
     * and color filter.
     */
    public void drawShape(Canvas canvas) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void draw(Canvas canvas) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        throw new UnsupportedOperationException();
    }
}
