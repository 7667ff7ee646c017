/*
 * Static helpers that build the app's two notification channels, one with no importance for the
 * background service and one with high importance for the stopwatch. They also set a
 * configuration's color mode and rename a channel.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;

public abstract class ChannelHelper {

    /**
     * IMPORTANCE_NONE keeps this channel's notifications from being shown.
     */
    public static NotificationChannel createBackgroundServiceChannel() {
        return new NotificationChannel("com.example.tiktokfollower", "My Background Service",
                NotificationManager.IMPORTANCE_NONE);
    }

    public static NotificationChannel createStopwatchChannel() {
        return new NotificationChannel("tik_float", "STOPWATCH",
                NotificationManager.IMPORTANCE_HIGH);
    }


    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }


    public static void setChannelName(NotificationChannel channel) {
        channel.setName("Notifications");
    }

    public static void noOp() {
    }
}
