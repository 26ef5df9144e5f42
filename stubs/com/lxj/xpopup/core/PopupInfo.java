// Stand-in for com.lxj.xpopup.core.PopupInfo (XPopup, not served here): the options one popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public boolean isMoveUpToKeyboard = true;
    public XPopupCallback xPopupCallback;

    // The tree also sets these options under their minified names q, a and b.
    public boolean getQ() {
        return isDestroyOnDismiss;
    }

    public void setQ(boolean value) {
        isDestroyOnDismiss = value;
    }

    public boolean getA() {
        return isDismissOnBackPressed;
    }

    public void setA(boolean value) {
        isDismissOnBackPressed = value;
    }

    public boolean getB() {
        return isDismissOnTouchOutside;
    }

    public void setB(boolean value) {
        isDismissOnTouchOutside = value;
    }
}
