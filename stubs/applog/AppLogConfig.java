// Stand-in for ByteDance AppLog's InitConfig as the background flush reads it: flushDisabled, preferences.
package applog;

import android.content.SharedPreferences;

public class AppLogConfig {
    public boolean flushDisabled;
    public SharedPreferences preferences;
}
