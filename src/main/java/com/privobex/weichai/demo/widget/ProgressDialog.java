/*
 * Dialog fragment whose dialog contains nothing but a default ProgressBar, created with the
 * fragment's own theme.
 */
package com.privobex.weichai.demo.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class ProgressDialog extends AppCompatDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme returns the style chosen through setStyle, or 0 for the default dialog theme.
        AppCompatDialog appCompatDialog = new AppCompatDialog(getContext(), getTheme());
        appCompatDialog.setContentView(new ProgressBar(getContext()));
        return appCompatDialog;
    }
}
