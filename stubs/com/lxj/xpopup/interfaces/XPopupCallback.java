// Stand-in for com.lxj.xpopup.interfaces.XPopupCallback (XPopup, not served here): hooks around a popup's life.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Returns true when the callback handled the back key itself. */
    boolean onBackPressed(BasePopupView popupView);

    void onClickOutside(BasePopupView popupView);
}
