// Replacement of library XPopup (com.lxj.xpopup), written from the app's callers: the builder chain
// XPopup.Builder(ctx).dismissOnBackPressed(..).dismissOnTouchOutside(..).asCustom(popup).show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Hands the builder's dismiss settings to the popup, which the caller then shows. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.setDismissOn(dismissOnBackPressed, dismissOnTouchOutside);
            return popup;
        }
    }
}
