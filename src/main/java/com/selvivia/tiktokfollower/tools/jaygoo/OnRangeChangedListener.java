/*
 * Callbacks from a RangeSeekBar: start on touch down, a change on each move and on setProgress,
 * and stop on release or cancel; the bar always passes isLeft as true.
 */
package com.selvivia.tiktokfollower.tools.jaygoo;

/**
 * Told of a RangeSeekBar's moves: leftValue is the thumb's value, rightValue the top of the range;
 * isFromUser is true for a drag.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
