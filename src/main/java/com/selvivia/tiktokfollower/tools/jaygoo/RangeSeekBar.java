/*
 * Draws a one-thumb slider and maps touches to a value between min and max. progress is the only
 * value state: setRange, setProgress and touches all clamp it into min to max. onDraw turns it
 * back into an x position through thumbX, over the same track width that onTouchEvent uses. A drag
 * begins with touch down, which jumps the thumb to the finger, and the parent is kept from taking
 * the gesture until release.
 */
package com.selvivia.tiktokfollower.tools.jaygoo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvivia.tiktokfollower.R;

/**
 * A bar with one thumb between a minimum and a maximum, and a text drawn above the thumb. A drag
 * or setProgress reports the thumb's value to the listener as the left value.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used for the sizes given in dp: 13 dp text, a 10 dp thumb radius and a 4 dp
     * track.
     */
    private final float density;
    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private String indicatorText;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(13 * density);
    }

    /** The range the thumb covers; the thumb is kept within it. */
    public void setRange(float min, float max) {
        this.min = min;
        // A max below min is raised to min, so the range can be empty but never inverted; for
        // example, setRange(50, 20) gives min 50 and max 50.
        this.max = Math.max(min, max);
        progress = Math.min(this.max, Math.max(this.min, progress));
        invalidate();
    }

    /** Moves the thumb (kept within the range) and reports the value. */
    public void setProgress(float value) {
        progress = Math.min(max, Math.max(min, value));
        invalidate();
        if (listener != null) {
            // Reports with isFromUser false, even when the value was clamped or did not change.
            listener.onRangeChanged(this, progress, max, false);
        }
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float thumbX() {
        // The track width is the view width less the padding and one thumb radius at each end, so
        // the thumb circle stays inside the view.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius();
        // A linear map. For example, a track width of 240 with min 0, max 100 and progress 25 puts
        // the thumb 60 pixels right of the track start; an empty range puts it at the start.
        return getPaddingLeft() + thumbRadius() + (max > min ? (progress - min) / (max - min) : 0) * width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb diameter plus two text heights for the indicator, plus the
        // vertical padding; at density 2 that is 40 + 52 = 92 pixels before padding.
        int height = (int) (2 * thumbRadius() + paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track runs through the thumb's centre, one radius above the bottom padding.
        float y = getHeight() - getPaddingBottom() - thumbRadius();
        float x = thumbX();
        paint.setStrokeWidth(4 * density);
        paint.setColor(getContext().getColor(R.color.range_track));
        // Draws the full track first, then the progress part over it from the start to the thumb.
        canvas.drawLine(getPaddingLeft() + thumbRadius(), y, getWidth() - getPaddingRight() - thumbRadius(), y, paint);
        paint.setColor(getContext().getColor(R.color.range_progress));
        canvas.drawLine(getPaddingLeft() + thumbRadius(), y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius(), paint);
        if (indicatorText != null) {
            paint.setColor(getContext().getColor(R.color.range_text));
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is centred on the thumb, half a text size above the top of the thumb.
            canvas.drawText(indicatorText, x, y - thumbRadius() - paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores touches and lets them pass on.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag until the finger is lifted.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // falls through: the thumb jumps to the touched point
            case MotionEvent.ACTION_MOVE:
                float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius();
                // The inverse of thumbX: with padding 0, radius 20 and width 200, x 120 gives
                // ratio 0.5, the middle of the range. Touches past either end give ratios outside
                // 0 to 1, which are clamped on the next line.
                float ratio = width > 0 ? (event.getX() - getPaddingLeft() - thumbRadius()) / width : 0;
                progress = Math.min(max, Math.max(min, min + ratio * (max - min)));
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, progress, max, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
        }
        // Other actions, such as extra pointers, go to the default handling.
        return super.onTouchEvent(event);
    }
}
