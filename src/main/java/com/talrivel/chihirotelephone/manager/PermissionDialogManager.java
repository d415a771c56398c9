/*
 * Shows a privacy prompt that cannot be cancelled, with a message and confirm and close buttons.
 * It is kept in a static field so dismiss can close it. Confirm closes the prompt and then runs
 * the listener's action.
 */
package com.talrivel.chihirotelephone.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.chihirotelephone.R;

/**
 * 显示重要权限的通用提示框
 */
public class PermissionDialogManager {
    private static Dialog dialog;

    public static void showDialog(Context context, String message, OnGetChildViewListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means a dialog opened by the callback is not the
                // one closed here.
                dismiss();
                if (listener != null) {
                    listener.doCommitAction();
                }
            }
        });
        view.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("隐私提示");
        TextView tvContent = view.findViewById(R.id.content);
        tvContent.setText(message);
        dialog = new Dialog(context, R.style.PermissionDialog);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Neither an outside touch nor the back key closes it, so only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field makes later dismiss calls do nothing until showDialog runs again.
            dialog = null;
        }
    }

    /**
     * 确认按钮回调
     */
    public interface OnGetChildViewListener {
        void doCommitAction();
    }
}
