/*
 * Loading dialog styled by the theme the caller passes, with no title and a transparent window.
 */
package com.ralrirex.ttnew.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.ralrirex.ttnew.R;

/**
 * 居中的加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Only outside touches are ignored; the back key can still cancel it unless
        // setCancelable(false) is also called.
        setCanceledOnTouchOutside(false);
    }
}
