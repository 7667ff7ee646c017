/*
 * Builds, places, animates and dismisses a guide overlay. The Builder collects the target, texts,
 * typefaces, gravity, dismiss type and listener, and the private constructor copies them and
 * builds the message box as the only child. onLayout finds the target's rectangle in this view's
 * coordinates and places the box. On the first layout it also starts the line and circle
 * animators, whose frames come back through the static update methods and redraw through onDraw.
 * show adds the view to the activity's decor view; dismiss removes it and calls the listener.
 */
package com.selvivia.tiktokfollower.tools.showcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivia.tiktokfollower.tools.showcase.config.DismissType;
import com.selvivia.tiktokfollower.tools.showcase.config.Gravity;
import com.selvivia.tiktokfollower.tools.showcase.listener.GuideListener;

/**
 * A guide overlay laid over the whole activity: it dims the screen except round its target view,
 * draws a line and a circle from the target to a message box holding the title and the text, and
 * is dismissed by a touch as its DismissType says, telling its GuideListener. The message box sits
 * below the target when the target is in the upper half of the screen, else above it; with
 * Gravity.center it is centred on the screen, with Gravity.auto on the target.
 */
public class GuideView extends FrameLayout {
    /**
     * Black at alpha 0x99, about 60 percent opaque; it is also used to hollow out the indicator
     * circle.
     */
    private static final int BACKGROUND_COLOR = 0x99000000;
    private static final int INDICATOR_COLOR = Color.WHITE;
    /**
     * Milliseconds for each of the two animations, which run one after the other, so the indicator
     * takes 1.4 seconds in all.
     */
    private static final long SIZE_ANIMATION_DURATION = 700;

    public final View target;
    public final LinearLayout messageView;
    public final TextView titleView;
    public final TextView contentView;
    private final DismissType dismissType;
    private final Gravity gravity;
    private final GuideListener guideListener;
    private final float density;
    private final RectF targetRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isTop;
    /**
     * The y of the circle and of the line's moving end; it is animated from the box's edge to
     * stopY.
     */
    private float startYLineAndCircle;
    /**
     * The edge of the padded target rectangle that faces the message box.
     */
    private float stopY;
    private float circleIndicatorSize;
    private float circleInnerIndicatorSize;
    /**
     * Set when the animations start, so later layouts move the box but do not restart them.
     */
    private boolean isPerformedAnimationSize;

    private GuideView(Context context, Builder builder) {
        super(context);
        // A FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        // Gives the view its own off-screen layer, so the CLEAR paint removes the dim colour in
        // that layer and the target shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        density = context.getResources().getDisplayMetrics().density;
        target = builder.targetView;
        dismissType = builder.dismissType;
        gravity = builder.gravity;
        guideListener = builder.guideListener;
        // CLEAR sets every pixel it covers to transparent.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        messageView = new LinearLayout(context);
        messageView.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * density);
        messageView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        messageView.setBackground(background);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        titleView.setText(builder.title);
        titleView.setTypeface(builder.titleTypeFace);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(14);
        contentView.setText(builder.contentText);
        contentView.setTypeface(builder.contentTypeFace);
        messageView.addView(titleView);
        messageView.addView(contentView);
        int margin = (int) (16 * density);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        // A WRAP_CONTENT box with 16 dp side margins; its position is set in onLayout, which does
        // not call the FrameLayout layout.
        addView(messageView, params);
    }

    /** Frames of the circle animator: the indicator circle grows to its size. */
    public static void onPrimaryAnimatorUpdate(GuideView guideView, ValueAnimator animator, ValueAnimator frame) {
        // The inner circle is one dp smaller, leaving a one-dp white ring once it is painted over
        // in the dim colour.
        guideView.circleIndicatorSize = (float) animator.getAnimatedValue();
        guideView.circleInnerIndicatorSize = guideView.circleIndicatorSize - guideView.density;
        guideView.postInvalidate();
    }

    /** Frames of the line animator: the line runs from the message box towards the target. */
    public static void onSecondaryAnimatorUpdate(GuideView guideView, ValueAnimator animator, ValueAnimator frame) {
        guideView.startYLineAndCircle = (float) animator.getAnimatedValue();
        guideView.postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int[] location = new int[2];
        // Both the target and the overlay are located on screen and subtracted, so the rectangle
        // is in this view's coordinates whatever the decor offsets are.
        target.getLocationOnScreen(location);
        int[] own = new int[2];
        getLocationOnScreen(own);
        targetRect.set(location[0] - own[0], location[1] - own[1], location[0] - own[0] + target.getWidth(), location[1] - own[1] + target.getHeight());
        float spacing = 4 * density;
        // Grows the rectangle by 4 dp on every side, so the hole and the touch area include a
        // margin; at density 2, a 100 by 40 target becomes 116 by 56.
        targetRect.inset(-spacing, -spacing);
        // A target centred in the upper half gets the box below it; otherwise the box goes above
        // it.
        isTop = targetRect.centerY() < getHeight() / 2f;

        // The message box keeps its margins; its place follows the target and the gravity.
        float lineLength = 40 * density;
        // These are the sizes measured by FrameLayout.onMeasure, which this class does not
        // override.
        int width = messageView.getMeasuredWidth();
        int height = messageView.getMeasuredHeight();
        int margin = (int) (16 * density);
        // The box is centred on the screen for Gravity.center, otherwise on the target. For
        // example, at density 2 with a screen 1080 wide, a box 600 wide and a target centre at
        // 1000, x is 700, which the next line clamps to 1080 - 32 - 600 = 448.
        int x = gravity == Gravity.center ? (getWidth() - width) / 2 : (int) (targetRect.centerX() - width / 2f);
        x = Math.max(margin, Math.min(x, getWidth() - margin - width));
        // Leaves a 40 dp gap for the line between the target and the box; the next line then keeps
        // the box within the view's height.
        int y = isTop ? (int) (targetRect.bottom + lineLength) : (int) (targetRect.top - lineLength - height);
        y = Math.max(0, Math.min(y, getHeight() - height));
        messageView.layout(x, y, x + width, y + height);

        stopY = isTop ? targetRect.bottom : targetRect.top;
        if (!isPerformedAnimationSize) {
            // The line starts at the box's edge facing the target: its top when the box is below,
            // its bottom when it is above.
            startYLineAndCircle = isTop ? y : y + height;
            startAnimationSize(stopY);
        }
    }

    /** Line first, then the circle, each driven through GuideAnimationListener. */
    private void startAnimationSize(float finalY) {
        isPerformedAnimationSize = true;
        // The circle grows from 0 to 6 dp, and it only starts when the line animator ends.
        final ValueAnimator circleSizeAnimator = ValueAnimator.ofFloat(0f, 6 * density);
        circleSizeAnimator.addUpdateListener(new GuideAnimationListener(this, circleSizeAnimator, 0));
        final ValueAnimator linePositionAnimator = ValueAnimator.ofFloat(startYLineAndCircle, finalY);
        linePositionAnimator.addUpdateListener(new GuideAnimationListener(this, linePositionAnimator, 1));
        linePositionAnimator.setDuration(SIZE_ANIMATION_DURATION);
        linePositionAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                circleSizeAnimator.setDuration(SIZE_ANIMATION_DURATION);
                circleSizeAnimator.start();
            }
        });
        linePositionAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dims the whole view, then clears the padded target rectangle with 8 dp corners.
        canvas.drawColor(BACKGROUND_COLOR);
        float radius = 8 * density;
        canvas.drawRoundRect(targetRect, radius, radius, clearPaint);
        float x = targetRect.centerX();
        paint.setColor(INDICATOR_COLOR);
        paint.setStrokeWidth(2 * density);
        // The line joins the moving circle to the near edge of the box.
        float lineEnd = isTop ? messageView.getTop() : messageView.getBottom();
        canvas.drawLine(x, startYLineAndCircle, x, lineEnd, paint);
        // A white circle and then a smaller one in the dim colour make a ring; before the circle
        // animator runs, its size is zero, so nothing shows.
        canvas.drawCircle(x, startYLineAndCircle, circleIndicatorSize, paint);
        paint.setColor(BACKGROUND_COLOR);
        canvas.drawCircle(x, startYLineAndCircle, circleInnerIndicatorSize, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch down is judged; every other event is consumed too, so the overlay swallows
        // all touches while it is shown.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // The box is tested against its laid-out bounds, and the target against the padded
        // rectangle.
        boolean inMessage = x >= messageView.getLeft() && x <= messageView.getRight() && y >= messageView.getTop() && y <= messageView.getBottom();
        boolean inTarget = targetRect.contains(x, y);
        switch (dismissType) {
            case outside:
                if (!inMessage) {
                    dismiss();
                }
                break;
            case anywhere:
                dismiss();
                break;
            case targetView:
                if (inTarget) {
                    // targetView passes the tap on to the target before dismissing; a touch
                    // anywhere else does nothing.
                    target.performClick();
                    dismiss();
                }
                break;
            case selfView:
                if (inMessage) {
                    dismiss();
                }
                break;
            case outsideTargetAndMessage:
                if (!inTarget && !inMessage) {
                    dismiss();
                }
                break;
        }
        return true;
    }

    /** Lays the guide over the activity's whole window. */
    public void show() {
        // The context must be an Activity or the cast fails; MATCH_PARENT on the decor view makes
        // the guide cover the whole window.
        setClickable(false);
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the guide off the window and tells the listener. */
    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        // The listener is told after the view has been removed and is given the target view.
        if (guideListener != null) {
            guideListener.onDismiss(target);
        }
    }

    /**
     * Each setter returns the builder for chaining, and build checks nothing. targetView and
     * dismissType must be set, because onLayout reads the target and onTouchEvent switches on the
     * dismiss type.
     */
    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity;
        private DismissType dismissType;
        private Typeface titleTypeFace;
        private Typeface contentTypeFace;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeFace) {
            this.titleTypeFace = typeFace;
            return this;
        }

        public Builder setContentTypeFace(Typeface typeFace) {
            this.contentTypeFace = typeFace;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
