/*
 * Gives the settings screen typed access to its top bar, account header, setting list, and
 * test-user and logout buttons. inflate builds the layout with no parent and passes its root to
 * bind. bind finds nine required children by id in a fixed order and builds the binding; the first
 * id not found ends in a NullPointerException that names it. The constructor also fills two alias
 * fields from existing arguments, so each of those two views can be reached under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Settings screen: top bar, account header, the setting rows and the logout / test-user
 * buttons.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout, so any other root type throws
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final View viewTopBar;

    public final ImageView ivSettingBack;

    public final ImageView ivSettingAvatar;

    public final TextView tvSettingUserName;

    public final ConstraintLayout layoutLoggedIn;

    public final TextView tvIdNumber;

    public final RecyclerView rvSetting;

    public final TextView btnTestUser;

    public final TextView tvSettingLogout;

    /**
     * The same view as tvSettingUserName: SettingLoginLambda writes the user name under
     * this name.
     */
    public final TextView tvUserName;

    /**
     * The same view as tvSettingLogout: SettingLoginLambda shows or hides it under this
     * name.
     */
    public final TextView btnSettingLogout;

    /**
     * Takes ten views but sets twelve fields. The aliases are not parameters, so a caller cannot
     * point them anywhere other than tvSettingUserName and tvSettingLogout.
     */
    public ActivitySettingBinding(ConstraintLayout rootView, View viewTopBar,
            ImageView ivSettingBack, ImageView ivSettingAvatar, TextView tvSettingUserName,
            ConstraintLayout layoutLoggedIn, TextView tvIdNumber, RecyclerView rvSetting,
            TextView btnTestUser, TextView tvSettingLogout) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivSettingBack = ivSettingBack;
        this.ivSettingAvatar = ivSettingAvatar;
        this.tvSettingUserName = tvSettingUserName;
        this.layoutLoggedIn = layoutLoggedIn;
        this.tvIdNumber = tvIdNumber;
        this.rvSetting = rvSetting;
        this.btnTestUser = btnTestUser;
        this.tvSettingLogout = tvSettingLogout;
        // Assigned from the same parameters as the fields above, so a change made through either
        // name, such as setText or setVisibility, shows on the one shared view.
        this.tvUserName = tvSettingUserName;
        this.btnSettingLogout = tvSettingLogout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent LayoutParams until the
        // caller places it.
        View root = inflater.inflate(R.layout.activity_setting, null, false);
        return bind(root);
    }

    public static ActivitySettingBinding bind(View rootView) {
        int id;
        // A break jumps to the throw with id still set to the lookup that failed. For example,
        // with tv_id_number missing, the five views before it are found and the message names
        // tv_id_number.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }

            id = R.id.iv_setting_back;
            ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingBack == null) {
                break missingId;
            }

            id = R.id.iv_setting_avatar;
            ImageView ivSettingAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingAvatar == null) {
                break missingId;
            }

            id = R.id.tv_setting_user_name;
            TextView tvSettingUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingUserName == null) {
                break missingId;
            }

            id = R.id.layout_logged_in;
            ConstraintLayout layoutLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoggedIn == null) {
                break missingId;
            }

            id = R.id.tv_id_number;
            TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdNumber == null) {
                break missingId;
            }

            id = R.id.rv_setting;
            RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvSetting == null) {
                break missingId;
            }

            id = R.id.btn_test_user;
            TextView btnTestUser = ViewBindings.findChildViewById(rootView, id);
            if (btnTestUser == null) {
                break missingId;
            }

            id = R.id.tv_setting_logout;
            TextView tvSettingLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingLogout == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the alias fields need no lookups of
            // their own.
            return new ActivitySettingBinding((ConstraintLayout) rootView, viewTopBar,
                    ivSettingBack, ivSettingAvatar, tvSettingUserName, layoutLoggedIn, tvIdNumber,
                    rvSetting, btnTestUser, tvSettingLogout);
        }
        // Converts the failed id to its resource name so the message shows the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
