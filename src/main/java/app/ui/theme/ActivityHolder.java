package app.ui.theme;

import android.app.Activity;
import android.content.Context;

import config.LoginConfig;

public final class ActivityHolder {
    public final Context context;
    public final LoginConfig helper = new LoginConfig();

    public ActivityHolder(Activity activity) {
        this.context = activity;
    }
}
