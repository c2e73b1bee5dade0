/*
 * Title-less dialog with a transparent window showing the coin notice layout. Its OK button just
 * dismisses it; outside touches and back keep the Dialog defaults.
 */
package com.ralrirex.ttnew.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ralrirex.ttnew.R;

/**
 * 金币到账提示
 */
public class UserGetCoinDialog extends Dialog {

    public UserGetCoinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_get_coin);
        // Clears the dialog's default window background so only the layout content is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.id_ct_get_coin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
