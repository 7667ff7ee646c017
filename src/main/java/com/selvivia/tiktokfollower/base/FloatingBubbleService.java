/*
 * Shows a small window above other apps for as long as the service runs. onCreate first puts the
 * service in the foreground with a notification. It then inflates the bubble layout, adds it to
 * the window manager as an application overlay placed from the top-left corner, and hands its
 * touches to FloatingBubbleTouchListener. That listener gets the service itself, so it can reach
 * the three public fields. onDestroy removes the same view, so the fields set in onCreate must
 * stay in place until then.
 */
package com.selvivia.tiktokfollower.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.selvivia.tiktokfollower.R;

import app.core.ChannelHelper;
import app.core.FloatingBubbleTouchListener;

/**
 * A bubble drawn over other apps while the user acts on an order in the video app. It is dragged
 * by FloatingBubbleTouchListener, a tap brings MainActivity back, and MainActivity.refreshContent
 * stops the service, which takes the bubble away.
 */
public class FloatingBubbleService extends Service {
    /**
     * The three fields are public, and the service itself is passed to
     * FloatingBubbleTouchListener, so the listener has access to all of them.
     */
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View bubbleView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A service showing a window keeps a notification up, posted on the bubble's channel.
        NotificationChannel channel = ChannelHelper.createStopwatchChannel();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        Notification notification = new Notification.Builder(this, channel.getId())
                .setSmallIcon(R.drawable.floating_bubble)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.bubble_notification))
                .build();
        // Runs before the overlay is added, so the service is already in the foreground when the
        // window appears; the notification is identified by id 1.
        startForeground(1, notification);

        // Inflated against a parent so that the layout's size is kept, and the window takes it.
        this.bubbleView = LayoutInflater.from(this).inflate(R.layout.floating_bubble, new FrameLayout(this), false);
        // The size comes from the inflated layout's own params, which exist only because inflation
        // was given a parent. FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        this.layoutParams = new WindowManager.LayoutParams(this.bubbleView.getLayoutParams().width,
                this.bubbleView.getLayoutParams().height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-left corner, so the bubble
        // starts at x 0, 100 pixels down.
        this.layoutParams.gravity = Gravity.TOP | Gravity.START;
        this.layoutParams.y = 100;
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        this.windowManager.addView(this.bubbleView, this.layoutParams);
        this.bubbleView.setOnTouchListener(new FloatingBubbleTouchListener(this));
    }

    @Override
    public void onDestroy() {
        // Removes the view added in onCreate and relies on onCreate having set both fields.
        this.windowManager.removeView(this.bubbleView);
        super.onDestroy();
    }
}
