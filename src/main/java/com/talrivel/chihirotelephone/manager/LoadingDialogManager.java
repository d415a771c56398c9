/*
 * Shows and hides one 120dp loading dialog with a message, held in a single static field.
 */
package com.talrivel.chihirotelephone.manager;

import android.content.Context;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.view.CustomDialog;

public class LoadingDialogManager {
    private static CustomDialog dialog;

    public static void show(Context context, String message) {
        // Each show builds a new dialog and overwrites the field, so dissmiss only closes the
        // latest one.
        dialog = new CustomDialog.Builder(context)
                .style(R.style.CommonBaseDialog)
                .heightdp(120)
                .widthdp(120)
                .cancelTouchout(false)
                .view(R.layout.base_common_dialog_loading)
                .setText(R.id.tv_message, message)
                .build();
        dialog.show();
    }

    public static void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
