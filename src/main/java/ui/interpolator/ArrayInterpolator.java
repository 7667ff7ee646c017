/*
 * Subclasses supply the sample table, and getInterpolation clamps input at 0 and 1 and otherwise
 * blends the two samples on either side of it.
 */
package ui.interpolator;

import util.MathUtils;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between evenly spaced sample values.
 */
public abstract class ArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] interpolationValues) {
        values = interpolationValues;
        // Spacing between samples on the input axis, for example 0.25 for five samples. The table
        // must hold at least two samples.
        step = 1f / (interpolationValues.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }

        if (input <= 0f) {
            return 0f;
        }

        final float[] values = this.values;

        // Picks the sample at or below input, capped at length - 2 so that index + 1 stays in
        // bounds. With five samples, input 0.6 gives index 2 and a fraction of (0.6 - 0.5) / 0.25
        // = 0.4 toward sample 3.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);

        float step = this.step;
        float start = values[index];
        return MathUtils.lerp(values[index + 1], start, (input - index * step) / step, start);
    }
}
