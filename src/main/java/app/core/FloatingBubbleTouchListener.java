/*
 * Lets the user drag the service's floating bubble window and tap it to open MainActivity. A press
 * records the window position and the raw touch point. Each move sets the window to that start
 * plus the finger's travel since the press, then re-lays out the bubble. On release, travel under
 * 10 pixels on both axes counts as a tap.
 */
package app.core;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.base.FloatingBubbleService;

public final class FloatingBubbleTouchListener implements View.OnTouchListener {
    public final FloatingBubbleService service;
    public int startX, startY;
    public float touchX, touchY;

    public FloatingBubbleTouchListener(FloatingBubbleService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FloatingBubbleService service = this.service;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = service.layoutParams.x;
                startY = service.layoutParams.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view moves with the window, so
                // coordinates relative to the view would shift under the finger.
                service.layoutParams.x = startX + (int) (event.getRawX() - touchX);
                service.layoutParams.y = startY + (int) (event.getRawY() - touchY);
                service.windowManager.updateViewLayout(service.bubbleView, service.layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                int deltaX = (int) (event.getRawX() - touchX);
                int deltaY = (int) (event.getRawY() - touchY);
                // A release close to the press point counts as a tap and opens the app
                if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
                    Intent intent = new Intent(service.getApplicationContext(), MainActivity.class);
                    // A service has no task of its own, so NEW_TASK is required, and
                    // REORDER_TO_FRONT brings an existing MainActivity forward.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    service.startActivity(intent);
                }
                return true;
        }
        return false;
    }
}
