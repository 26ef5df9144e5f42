/*
 * Gates logging on a per-instance enabled flag, and through activate performs one-time setup of
 * one of three tracking subsystems chosen by level: 1, 2, or any other value. activate validates
 * the context and returns early once enabled is true; otherwise it sets enabled before touching
 * the shared static holders, so a second call on the same instance does nothing. The logging
 * methods write to the platform log only while enabled, while logThrowable and logException fall
 * back to standard error otherwise. Static instances cover levels 0 to 10, and equals(SdkLogger)
 * orders them by level, with a tie rule on the flag.
 */
package app.core;

import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.compose.ui.platform.AppContextHolder;

import broadcast.DelegatingReceiver;

import java.lang.ref.WeakReference;

import platform.AudioPlugReceiver;
import platform.HttpClient;

import views.ViewBindings;

public final class SdkLogger {
    /**
     * Selects the branch in enable, isEnabled, activate and checkContext. Levels 1 and 2 have
     * their own branches, and every other value takes the default branch.
     */
    public final int level;
    /**
     * False unless a constructor sets it. Once it is true, activate returns early.
     */
    public boolean enabled;

    public SdkLogger(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    public void enable() {
        // All three branches do the same thing, so the level does not affect the result.
        switch (this.level) {
            case 1:
                this.enabled = true;
                return;
            case 2:
                this.enabled = true;
                return;
            default:
                this.enabled = true;
                return;
        }
    }
    public boolean isEnabled() {
        // Returns enabled whatever the level.
        switch (this.level) {
            case 1:
                return this.enabled;
            case 2:
                return this.enabled;
            default:
                return this.enabled;
        }
    }

    public void activate(Context context) {
        // checkContext runs first, so a bad context is rejected before any shared state changes.
        // enable runs before the setup steps, so a repeated call sees isEnabled and stops.
        switch (this.level) {
            case 1:
                checkContext(context);
                if (isEnabled()) {
                    return;
                }
                enable();
                registry.Registries.viewability().attach(context);
                viewability.Initializer.INSTANCE.init(context);
                if (context != null) {
                    // Stores the UI mode service in a static holder that any code in the process
                    // can read.
                    com.facebook.appevents.UiModeHolder.uiModeManager = (UiModeManager) context.getSystemService("uimode");
                }
                // loads the display holder before it is updated
                WindowManager previousWindowManager = screen.DisplayInfo.windowManager;
                if (context != null) {
                    // Saves the display density and window manager in static fields so later code
                    // need not look them up from a context.
                    screen.DisplayInfo.density = context.getResources().getDisplayMetrics().density;
                    screen.DisplayInfo.windowManager = (WindowManager) context.getSystemService("window");
                }
                IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                // Each branch passes a different number to AudioPlugReceiver: 1, 2 or 3.
                context.registerReceiver(new AudioPlugReceiver(1), intentFilter);
                // Keeps the application context rather than the context that was passed in.
                AppContextHolder.forViewability.context = context.getApplicationContext();
                viewability.StateTracker viewabilityTracker = viewability.StateTracker.INSTANCE;
                // The tracker's started flag makes the monitor setup run once for that tracker,
                // even if several SdkLogger instances activate. The order is init, then set the
                // callback, then start, then take the first snapshot.
                if (!viewabilityTracker.started) {
                    viewability.StateMonitor viewabilityMonitor = viewabilityTracker.monitor;
                    viewabilityMonitor.init(context);
                    viewabilityMonitor.callback = viewabilityTracker;
                    viewabilityMonitor.start();
                    viewabilityTracker.lastState = viewabilityMonitor.snapshot();
                    viewabilityTracker.started = true;
                }
                viewability.ScreenTracker viewabilityScreen = viewability.ScreenTracker.INSTANCE;
                // A weak reference, so the tracker does not keep the context from being collected.
                viewabilityScreen.contextRef = new WeakReference<>(context);
                IntentFilter intentFilter2 = new IntentFilter("android.intent.action.SCREEN_OFF");
                intentFilter2.addAction("android.intent.action.SCREEN_ON");
                // One receiver handles both the screen-off and screen-on actions.
                context.registerReceiver(new DelegatingReceiver(viewabilityScreen, 4), intentFilter2);
                return;
            // Mirrors level 1 with its own holders, but registers no screen on/off receiver.
            case 2:
                checkContext(context);
                if (isEnabled()) {
                    return;
                }
                enable();
                registry.Registries.exposure().attach(context);
                exposure.Initializer.INSTANCE.init(context);
                if (context != null) {
                    uimode.UiModeHolder.uiModeManager = (UiModeManager) context.getSystemService("uimode");
                }
                WindowManager previousWindowManager2 = displays.DisplayInfo.windowManager;
                if (context != null) {
                    displays.DisplayInfo.density = context.getResources().getDisplayMetrics().density;
                    displays.DisplayInfo.windowManager = (WindowManager) context.getSystemService("window");
                }
                IntentFilter intentFilter3 = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                context.registerReceiver(new AudioPlugReceiver(2), intentFilter3);
                AppContextHolder.forExposure.context = context.getApplicationContext();
                exposure.StateTracker exposureTracker = exposure.StateTracker.INSTANCE;
                if (!exposureTracker.started) {
                    viewability.StateMonitor exposureMonitor = exposureTracker.monitor;
                    exposureMonitor.init(context);
                    exposureMonitor.callback = exposureTracker;
                    exposureMonitor.start();
                    exposureTracker.lastState = exposureMonitor.snapshot();
                    exposureTracker.started = true;
                    return;
                }
                return;
            // Every level other than 1 and 2 takes this branch, including the 0, 4, 6 and 9
            // instances below.
            default:
                checkContext(context);
                if (isEnabled()) {
                    return;
                }
                enable();
                registry.Registries.visibility().attach(context);
                visibility.Initializer.INSTANCE.init(context);
                if (context != null) {
                    HttpClient.uiModeManager = (UiModeManager) context.getSystemService("uimode");
                }
                WindowManager previousWindowManager3 = metrics.DisplayInfo.windowManager;
                if (context != null) {
                    metrics.DisplayInfo.density = context.getResources().getDisplayMetrics().density;
                    metrics.DisplayInfo.windowManager = (WindowManager) context.getSystemService("window");
                }
                IntentFilter intentFilter4 = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                context.registerReceiver(new AudioPlugReceiver(3), intentFilter4);
                AppContextHolder.forVisibility.context = context.getApplicationContext();
                visibility.StateTracker visibilityTracker = visibility.StateTracker.INSTANCE;
                if (!visibilityTracker.started) {
                    viewability.StateMonitor visibilityMonitor = visibilityTracker.monitor;
                    visibilityMonitor.init(context);
                    visibilityMonitor.callback = visibilityTracker;
                    visibilityMonitor.start();
                    visibilityTracker.lastState = visibilityMonitor.snapshot();
                    visibilityTracker.started = true;
                }
                visibility.ScreenTracker visibilityScreen = visibility.ScreenTracker.INSTANCE;
                visibilityScreen.contextRef = new WeakReference<>(context);
                IntentFilter intentFilter5 = new IntentFilter("android.intent.action.SCREEN_OFF");
                intentFilter5.addAction("android.intent.action.SCREEN_ON");
                context.registerReceiver(new DelegatingReceiver(visibilityScreen, 5), intentFilter5);
        }
    }

    public void checkContext(Context context) {
        // Each level calls its own check with the same message. What happens on a null context is
        // decided inside that check.
        switch (this.level) {
            case 1:
                ViewBindings.checkForViewability(context, "Application Context cannot be null");
                return;
            case 2:
                ViewBindings.checkForExposure(context, "Application Context cannot be null");
                return;
            default:
                ViewBindings.checkForVisibility(context, "Application Context cannot be null");
                return;
        }
    }

    public void error(String tag, String message, Throwable throwable) {
        // Logs nothing while disabled. Otherwise the entry is built from Texts.builder(message,
        // "\n") followed by throwable.toString().
        if (isEnabled()) {
            Log.e(tag, text.Texts.builder(message, "\n") + throwable.toString());
        }
    }
    /**
     * Built through the (boolean, int) constructor, so it is disabled at level 0, like LEVEL_0.
     */
    public static final SdkLogger INSTANCE = new SdkLogger(false, 0);
    public static final SdkLogger LEVEL_0 = new SdkLogger(0, false);

    /**
     * Overloads rather than overrides Object.equals, so hash-based collections never call it.
     * Returns true when this level is below the other's, or when the levels match and this
     * instance is disabled or is LEVEL_9_FLAGGED. For example, LEVEL_2 against LEVEL_4 gives true,
     * since 2 < 4. The enabled level-1 instance against itself gives false, since it is enabled
     * and is not the flagged instance. LEVEL_9_FLAGGED against itself gives true.
     */
    public boolean equals(SdkLogger other) {
        return this.level < other.level || ((!this.enabled || LEVEL_9_FLAGGED == this) && this.level == other.level);
    }

    /**
     * Leaves enabled at its default, false.
     */
    public SdkLogger(int level) {
        this.level = level;
    }

    public static final SdkLogger LEVEL_2 = new SdkLogger(2, false);
    public static final SdkLogger LEVEL_4 = new SdkLogger(4, false);
    public static final SdkLogger LEVEL_6 = new SdkLogger(6, false);
    public static final SdkLogger LEVEL_9_FLAGGED = new SdkLogger(9, true);
    /**
     * Twelve entries for levels 0 to 10, with level 10 present twice, once disabled and once
     * enabled. Levels 1, 3, 5, 7 and 9 are enabled.
     */
    public static final SdkLogger[] ALL_LEVELS = {
            LEVEL_0, new SdkLogger(1, true), LEVEL_2, new SdkLogger(3, true), LEVEL_4, new SdkLogger(5, true),
            LEVEL_6, new SdkLogger(7, true), new SdkLogger(8, false), LEVEL_9_FLAGGED,
            new SdkLogger(10, false), new SdkLogger(10, true)};

    public void debug(String tag, String message) {
        // Like the two-argument error, this drops the message entirely while disabled, unlike
        // logThrowable.
        if (isEnabled()) {
            Log.d(tag, message);
        }
    }

    public void logThrowable(Throwable throwable) {
        // Skips throwables whose text is empty. When the instance is disabled, the text still goes
        // to standard error instead of the platform log.
        if (!TextUtils.isEmpty(throwable.toString())) {
            if (isEnabled()) {
                throwable.printStackTrace();
                Log.e("TorleLiaSDK.Logger", throwable.toString());
            } else {
                System.err.println(throwable.toString());
            }
        }
    }

    public void error(String tag, String message) {
        if (isEnabled()) {
            Log.e(tag, message);
        }
    }

    public SdkLogger(boolean enabled) {
        // Fixes the level at 4, which activate handles in its default branch.
        this.level = 4;
        this.enabled = enabled;
    }

    /**
     * Sets the same fields as the (int, boolean) constructor, with the arguments swapped.
     */
    public SdkLogger(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }

    public SdkLogger() {
        // Level 0, with enabled left at its default, false.
        this.level = 0;
    }

    public void logException(Exception exception) {
        // Same handling as logThrowable: a disabled instance still sends the text to standard
        // error.
        if (!TextUtils.isEmpty(exception.toString())) {
            if (isEnabled()) {
                exception.printStackTrace();
                Log.e("TorleLiaSDK.Logger", exception.toString());
            } else {
                System.err.println(exception.toString());
            }
        }
    }
}
