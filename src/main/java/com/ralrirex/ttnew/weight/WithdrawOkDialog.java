/*
 * Title-less dialog with a transparent window showing the withdrawal notice layout. Its OK button
 * dismisses it, and other cancel behavior stays at the Dialog defaults.
 */
package com.ralrirex.ttnew.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ralrirex.ttnew.R;

/**
 * 提现申请成功提示
 */
public class WithdrawOkDialog extends Dialog {

    public WithdrawOkDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_ok);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.id_ct_withdraw_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
