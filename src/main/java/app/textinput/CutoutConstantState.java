package app.textinput;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import shape.ShapeModel;
import shape.ShapedDrawableState;

/**
 * CutoutConstantState is a subclass of {@link ShapedDrawableState} used to manage the state of a CutoutDrawable.
 * <p>
 * It holds the bounds of the cutout, the area that is left out when the shape is drawn.
 */
public final class CutoutConstantState extends ShapedDrawableState {
   public final RectF bounds;

   public CutoutConstantState(ShapeModel shapeModel, RectF bounds) {
      super(shapeModel);
      this.bounds = bounds;
   }

   @Override
   public final Drawable newDrawable() {
      CutoutDrawable drawable = new CutoutDrawable(this);
      // The new drawable shares this state object until mutate() replaces it.
      drawable.shapeState = this;
      drawable.invalidateSelf();
      return drawable;
   }

   public CutoutConstantState(CutoutConstantState state) {
      super(state);
      // The RectF is shared, not copied, so both states see later changes to the bounds.
      this.bounds = state.bounds;
   }
}
