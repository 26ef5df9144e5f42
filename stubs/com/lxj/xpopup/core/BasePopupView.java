// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup, not served here): a popup added over the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private FrameLayout contentContainer;
    private View implView;
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated as the popup's content; 0 means the subclass builds it in onCreateImplView. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits over the shadow; each kind of popup places it its own way. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected View onCreateImplView(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, container, false);
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    /**
     * Always 0 in this stub, which shows and hides the popup at once; XPopup animates its popups
     * and gives the animation's length here.
     */
    public int getAnimationDuration() {
        return 0;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** Adds the popup over the activity's decor view, creating its content on the first show. */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            contentContainer = new FrameLayout(getContext());
            // A touch on the content is taken by it, so only touches on the shadow count as outside.
            contentContainer.setClickable(true);
            addView(contentContainer, getContentLayoutParams());
            implView = onCreateImplView(contentContainer);
            if (implView != null) {
                contentContainer.addView(implView);
            }
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        beforeShow();
        if (callback != null) {
            callback.beforeShow(this);
        }
        showing = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    /** Removes the popup from the window; a popup set to destroy on dismiss is created anew on its next show. */
    public void dismiss() {
        // In this stub the popup is gone and every hook has run before dismiss returns; XPopup
        // finishes only after its dismiss animation.
        if (!showing) {
            return;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        beforeDismiss();
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) {
            runnable.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Dismisses, then runs the runnable once the popup is gone. */
    public void dismissWith(Runnable runnable) {
        // Here the runnable runs before this call returns; XPopup runs it once the dismiss
        // animation ends.
        afterDismiss = runnable;
        dismiss();
    }

    public void destroy() {
        removeAllViews();
        contentContainer = null;
        implView = null;
        created = false;
    }

    protected void onCreate() {
        r();
    }

    protected void beforeShow() {
        d();
    }

    protected void onShow() {
        t();
    }

    protected void beforeDismiss() {
        s();
    }

    protected void onDismiss() {
        i();
    }

    // Minified names the tree uses for the members above.
    public PopupInfo getA() {
        return popupInfo;
    }

    public void setA(PopupInfo info) {
        popupInfo = info;
    }

    public BasePopupView v() {
        return show();
    }

    public void x() {
        dismiss();
    }

    public void h(Runnable runnable) {
        dismissWith(runnable);
    }

    /** onCreate under its minified name: runs once the content view exists. */
    protected void r() {
    }

    /** beforeShow under its minified name: runs on every show, before the popup is added. */
    protected void d() {
    }

    /** onShow under its minified name: runs on every show, once the popup is in the window. */
    protected void t() {
    }

    /** beforeDismiss under its minified name. */
    protected void s() {
    }

    /** onDismiss under its minified name: runs once the popup has left the window. */
    protected void i() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if ((callback == null || !callback.onBackPressed(this)) && popupInfo.isDismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (showing && event.getAction() == MotionEvent.ACTION_UP) {
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (callback != null) {
                callback.onClickOutside(this);
            }
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        // The popup covers the window, so no touch reaches the screen below it.
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
