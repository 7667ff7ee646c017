package com.selvivia.tiktokfollower.tools.showcase;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Interface for view that want to be {@link GuideView} targets.
 */
public interface Targetable {
    /**
     * Implementers must supply both the bounding rectangle and the path.
     */
    RectF boundingRect();
    Path guidePath();
}
