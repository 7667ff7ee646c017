// Declarations only (Material's shape drawable state as app.textinput.CutoutConstantState names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package shape;

import android.graphics.drawable.Drawable;

public abstract class ShapedDrawableState extends Drawable.ConstantState {
    public ShapedDrawableState(ShapeModel shapeModel) {
    }

    public ShapedDrawableState(ShapedDrawableState state) {
    }

    @Override
    public int getChangingConfigurations() {
        throw new UnsupportedOperationException();
    }
}
