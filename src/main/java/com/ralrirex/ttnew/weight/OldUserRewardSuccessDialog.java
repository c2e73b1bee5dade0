/*
 * Shows a reward-success dialog with the coins just added and the user's current coin balance.
 * Tapping the go-make view sends the user to the MainActivity task page. The balance is read from
 * UserBiz's user info at creation time, while the caller pushes in the added amount through
 * setAddCoin.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;

public class OldUserRewardSuccessDialog extends Dialog {
    @BindView(R.id.id_tv_add_coin)
    TextView mTvAddCoin;
    @BindView(R.id.id_tv_all_coin)
    TextView mTvAllCoin;
    private Activity mActivity;
    private UserInfoBean userInfoBean;
    public OldUserRewardSuccessDialog(@NonNull Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_old_user_reward_success);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
        userInfoBean = UserBiz.getInstance().getUserInfo();
        // With no user info, the balance view keeps whatever text the layout gives it.
        if (userInfoBean != null) {
            mTvAllCoin.setText("现金币余额："+userInfoBean.getData().getBeans());
        }
    }
    /**
     * mTvAddCoin is bound in onCreate, which runs on the first show, so calling this earlier
     * throws NullPointerException. For a coin value of 50 the text becomes "+50现金币".
     */
    public void setAddCoin(int coin) {
        mTvAddCoin.setText("+"+coin+"现金币");
    }

    @OnClick({R.id.id_tv_go_make})
    void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.id_tv_go_make) {
            dismiss();
            ((MainActivity)mActivity).goTaskPage();
        }
    }
}
