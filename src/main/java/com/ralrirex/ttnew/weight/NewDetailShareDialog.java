/*
 * A bottom-aligned dialog offering seven item rows plus an empty area. onCreate inflates the
 * layout and binds the views through NewDetailShareDialog_ViewBinding. It then makes the window
 * transparent, pins it to the bottom and makes it as wide as the display. Taps arrive in OnClick,
 * which forwards each item row to the matching method of the registered listener and dismisses
 * only when the empty area is tapped.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;

/**
 * 分享弹窗
 */

public class NewDetailShareDialog extends Dialog {

    @BindView(R.id.id_rl_item1)
    RelativeLayout mRlItem1;
    @BindView(R.id.id_rl_item2)
    RelativeLayout mRlItem2;
    @BindView(R.id.id_rl_item3)
    RelativeLayout mRlItem3;
    @BindView(R.id.id_rl_item4)
    RelativeLayout mRlItem4;
    @BindView(R.id.id_rl_item5)
    RelativeLayout mRlItem5;
    @BindView(R.id.id_rl_item6)
    RelativeLayout mRlItem6;
    @BindView(R.id.id_rl_item7)
    RelativeLayout mRlItem7;

    /**
     * Kept as an Activity because onCreate needs its window manager to read the display width.
     */
    private Activity mContext;
    private IOnClickListener mIOnClickListener;

    public NewDetailShareDialog(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_detail_share);
        // Binding must follow setContentView, since the binding looks the ids up in the window's
        // decor view.
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogstyle);
        // 设置宽
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = mWindow.getAttributes();  //获取对话框当前的参数值
        // Width becomes the display width in pixels; height stays as the layout sets it.
        p.width = d.getWidth(); //宽度设置为全屏
        mWindow.setAttributes(p);     //设置生效

    }

    @OnClick({R.id.id_rl_item1, R.id.id_rl_item2, R.id.id_rl_item3, R.id.id_rl_item4, R.id.id_rl_item5,
            R.id.id_rl_item6, R.id.id_rl_item7, R.id.id_vw_empty})
    void OnClick(View view) {
        // Item taps do not dismiss the dialog; the listener decides what happens. Without a
        // listener set, item taps do nothing.
        switch (view.getId()) {
            case R.id.id_rl_item1:
                if (mIOnClickListener != null)
                    mIOnClickListener.onItem1Click();
                break;
            case R.id.id_rl_item2:
                if (mIOnClickListener != null)
                    mIOnClickListener.onItem2Click();
                break;
            case R.id.id_rl_item3:
                if (mIOnClickListener != null)
                    mIOnClickListener.onItem3Click();
                break;
            case R.id.id_rl_item4:
                if (mIOnClickListener != null)
                    mIOnClickListener.onItem4Click();
                break;
            case R.id.id_rl_item5:
                if (mIOnClickListener != null)
                    mIOnClickListener.onItem5Click();
                break;
            case R.id.id_rl_item6:
                if (mIOnClickListener != null)
                    mIOnClickListener.onItem6Click();
                break;
            case R.id.id_rl_item7:
                if (mIOnClickListener != null)
                    mIOnClickListener.onItem7Click();
                break;
            case R.id.id_vw_empty:
                dismiss();
                break;
        }
    }

    /**
     * One callback per item row, in the same order as id_rl_item1 to id_rl_item7.
     */
    public interface IOnClickListener {
        void onItem1Click();

        void onItem2Click();

        void onItem3Click();

        void onItem4Click();

        void onItem5Click();

        void onItem6Click();

        void onItem7Click();
    }

    /**
     * May be called before or after showing, since OnClick reads the field at tap time; passing
     * null turns item taps off.
     */
    public void setIOnClickListener(IOnClickListener mIOnClickListener) {
        this.mIOnClickListener = mIOnClickListener;
    }
}
