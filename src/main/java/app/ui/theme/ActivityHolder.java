/*
 * Keeps the activity as a plain Context, alongside a fresh PopupInfo created for each holder.
 */
package app.ui.theme;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;

public final class ActivityHolder {
    public final Context context;
    public final PopupInfo helper = new PopupInfo();

    public ActivityHolder(Activity activity) {
        this.context = activity;
    }
}
