package app.textinput;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import graphics.CanvasClip;
import shape.ShapedDrawable;
import shape.ShapedDrawableState;

/**
 * A drawable that leaves out (cuts out) the area of a bounding rectangle when its shape is drawn.
 * <p>
 * This class extends {@link ShapedDrawable} and overrides the {@code drawShape(Canvas)} method to clip
 * out the bounds held by its {@link CutoutConstantState}.
 * It provides a method to modify the bounds of the cutout.
 * </p>
 */
public final class CutoutDrawable extends ShapedDrawable {
   public static final int DEFAULT_STATE;
   public CutoutConstantState shapeState;

   static {
      DEFAULT_STATE = 0;
   }

   public CutoutDrawable(ShapedDrawableState state) {
      super(state);
   }

   
   @Override
   public final void drawShape(Canvas canvas) {
      // Empty bounds, where width or height is 0 or less, draw the whole shape with no clipping.
      if (this.shapeState.bounds.isEmpty()) {
         super.drawShape(canvas);
      } else {
         // save and restore keep the clip confined to this shape draw.
         canvas.save();
         // clipOutRect exists from API 26. Older versions get the same area by clipping with
         // Region.Op.DIFFERENCE.
         if (Build.VERSION.SDK_INT >= 26) {
            CanvasClip.clipOutRect(canvas, this.shapeState.bounds);
         } else {
            canvas.clipRect(this.shapeState.bounds, Region.Op.DIFFERENCE);
         }

         super.drawShape(canvas);
         canvas.restore();
      }
   }

   @Override
   public final Drawable mutate() {
      // The state is replaced with a copy, but the copy keeps the same bounds RectF.
      this.shapeState = new CutoutConstantState(this.shapeState);
      return this;
   }

   /**
         * Sets the bounds of the cutout area to the specified rectangle.
         *
         * @param left The left coordinate of the cutout area.
         * @param top The top coordinate of the cutout area.
         * @param right The right coordinate of the cutout area.
         * @param bottom The bottom coordinate of the cutout area.
         */
   public final void setRectBounds(float left, float top, float right, float bottom) {
      RectF bounds = this.shapeState.bounds;
      // The drawable is invalidated only when a coordinate actually changes, so repeated equal
      // bounds cause no redraw.
      if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
         bounds.set(left, top, right, bottom);
         this.invalidateSelf();
      }

   }
}
