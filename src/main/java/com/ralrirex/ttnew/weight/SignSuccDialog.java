/*
 * Sign-in success dialog whose title and reward text are filled in by the caller, with an OK
 * button that only dismisses.
 */
package com.ralrirex.ttnew.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralrirex.ttnew.R;

/**
 * 签到成功弹窗，显示标题和获得的金币
 */
public class SignSuccDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvRewardNum;

    public SignSuccDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is removed before the content is set, as the window requires.
        setContentView(R.layout.dialog_sign_succ);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The text views are looked up in onCreate, which runs on the first show, so the setters
        // below hit null fields if called earlier.
        mTvTitle = findViewById(R.id.id_tv_sign_succ_title);
        mTvRewardNum = findViewById(R.id.id_tv_sign_succ_num);
        findViewById(R.id.id_ct_sign_succ_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * show() 之后调用，例如 50 显示 "+50金币"
     */
    public void setRewardNum(int num) {
        mTvRewardNum.setText("+" + num + "金币");
    }

    /**
     * show() 之后调用，设置弹窗里的标题
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
