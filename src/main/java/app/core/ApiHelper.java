/*
 * Thin static wrappers, each making one platform call: looking up or creating the fallback
 * notification channel, building typefaces and adaptive icons, registering a receiver, and setting
 * options on bitmap decoding, strict mode and text layout builders. The helpers share no state.
 * warmUp and touch have empty bodies, so calling either one only causes the class to be loaded and
 * initialized.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.text.StaticLayout;

import receivers.EventReceiver;

import java.io.FileDescriptor;

public abstract class ApiHelper {

    /**
     * Returns what the manager holds for the fixed channel id. The platform returns null until the
     * channel from createFallbackChannel has been registered with the manager.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void warmUp() {}

    /**
     * Builds the channel at default importance. It must still be passed to the notification
     * manager before getFallbackChannel can find it.
     */
    public static NotificationChannel createFallbackChannel(String name) {
        // The id must match the one looked up in getFallbackChannel.
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Typeface.Builder newTypefaceBuilder(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }

    public static AdaptiveIconDrawable newAdaptiveIcon(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }

    public static void touch() {}

    public static void registerReceiverCompat(Context context, EventReceiver receiver, IntentFilter filter) {
        // The receiver also accepts broadcasts sent by other apps.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace space) {
        // Takes effect only for decodes that use this same options object.
        options.inPreferredColorSpace = space;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
