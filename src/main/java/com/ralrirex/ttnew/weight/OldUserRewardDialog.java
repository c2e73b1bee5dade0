/*
 * Shows a transparent-backed dialog whose only interaction is the open view, and each tap on it
 * goes to a listener the caller supplies. ButterKnife wires the click in onCreate. The listener is
 * read at click time, so it can be set before or after the dialog is shown.
 */
package com.ralrirex.ttnew.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;

public class OldUserRewardDialog extends Dialog {
    public OldUserRewardDialog(@NonNull Context context) {
        super(context);
    }
    public interface OnOldUserRewardClickListener {
        void clickOpen();
    }
    private OnOldUserRewardClickListener mOnOldUserRewardClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_old_user_reward);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.id_iv_open})
    void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.id_iv_open) {
            // Without a listener the tap does nothing, and the dialog stays open.
            if (mOnOldUserRewardClickListener != null) {
                mOnOldUserRewardClickListener.clickOpen();
            }
        }
    }

    public void setOnClickBtnListener(OnOldUserRewardClickListener onClickBtnListener) {
        mOnOldUserRewardClickListener = onClickBtnListener;
    }
}
