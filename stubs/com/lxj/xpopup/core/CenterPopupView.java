// Replacement of library XPopup (com.lxj.xpopup), written from the app's callers: the base class of
// the app's centred popups; bindLayoutId, when a popup sets it, replaces getImplLayoutId().
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    protected int bindLayoutId;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int layoutToInflate() {
        return bindLayoutId != 0 ? bindLayoutId : getImplLayoutId();
    }
}
