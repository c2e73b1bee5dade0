/*
 * Shows a full-width comment input dialog anchored at the bottom of the screen. It has a live
 * character counter and a send button that switches between an idle and an active look as text is
 * typed. onCreate inflates the layout, binds the views, sizes the window and only then installs
 * the text watcher in initEvents, because the watcher uses the bound views. Tapping send trims the
 * text and rejects it if it is shorter than minNum or longer than maxNumber. Otherwise it hides
 * the keyboard, clears the field, hands the trimmed text to the registered listener and dismisses.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;

public class SendCommentDialog extends Dialog {

    @BindView(R.id.id_et_comment)
    EditText mEtComment;
    @BindView(R.id.id_ct_send)
    TextView mCtSend;
    private Activity mContext;
    private InputMethodManager imm;
    private OnSendCommentListener mOnSendCommentListener;
    @BindView(R.id.tv_test)
    TextView tvNumber;
    /**
     * Upper limit shared by the counter and the send check. The counter measures the raw text, but
     * send measures the trimmed text, so 142 typed characters ending in two spaces trim to 140 and
     * are still sent.
     */
    private int maxNumber = 140;
    /**
     * Minimum trimmed length that send accepts; for example, "  ab  " trims to 2 and is rejected
     * with a toast.
     */
    private int minNum = 4;

    public SendCommentDialog(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_comment);
        // Binding fills mEtComment, mCtSend and tvNumber, and initEvents dereferences all three,
        // so this call must stay before initEvents.
        ButterKnife.bind(this);
        Window win = this.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogstyle);
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽高度
        WindowManager.LayoutParams lp = win.getAttributes();
        // Sets the window width to the display width; together with the transparent background and
        // bottom gravity above, the dialog spans the screen edge to edge at the bottom.
        lp.width = d.getWidth();
        win.setAttributes(lp);
        // Asks for the soft keyboard to open when the dialog window takes focus, so the user can
        // type straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        initEvents();
    }

    private void initEvents() {
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length. For example, 12 typed characters show "12/140", and
                // from 140 upward the counter switches to the highlight color.
                tvNumber.setText(s.length() + "/" + maxNumber);
                if (s.length() >= maxNumber){
                    tvNumber.setTextColor(mContext.getResources().getColor(R.color.dot_hong));
                } else {
                    tvNumber.setTextColor(mContext.getResources().getColor(R.color.text_34));
                }

                // The button style reflects only whether the field is empty, not the minimum
                // length, so 1 to 3 characters show the active style even though send will refuse
                // them.
                if (s.length() == 0) {
                    mCtSend.setBackgroundResource(R.drawable.btn_send_normal);
                    mCtSend.setTextColor(ContextCompat.getColor(mContext, R.color.c787878));
                } else {
                    mCtSend.setBackgroundResource(R.drawable.btn_send_pressed);
                    mCtSend.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
    }

    @OnClick({R.id.id_ct_send})
    void OnClick(View view) {
        int vId = view.getId();
        if (vId == R.id.id_ct_send) {
            //判断回复内容输入是否大于140个字符
            String content = mEtComment.getText().toString().trim();
            // Both length checks run on the trimmed text, so whitespace-only input counts as
            // length 0 and fails here.
            if (content.length() < minNum){
                Toast.makeText(mContext, "\u5b57\u6570\u6700\u5c114\u4f4d\u6570", Toast.LENGTH_SHORT).show();
                return;
            }
            if (content.length() > maxNumber) {
                Toast.makeText(mContext, "\u8d85\u8fc7\u6700\u5927\u5b57\u6570\u9650\u5236", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                imm.showSoftInput(mEtComment, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(mEtComment.getWindowToken(), 0); //强制隐藏键盘
                //清除输入框的内容
                mEtComment.setText("");
                // The listener is optional; with none set, the text is dropped but the dialog
                // still clears and dismisses.
                if (mOnSendCommentListener != null) {
                    mOnSendCommentListener.send(content);
                }
                // The field is already cleared at this point, so if the same instance is shown
                // again it opens empty.
                dismiss();
            } else {
                Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u6587\u5b57", Toast.LENGTH_SHORT).show();
            }
            mEtComment.setText(null);
        }
    }

    public interface OnSendCommentListener {
        void send(String msg);
    }

    public void setOnSendCommentListener(OnSendCommentListener listener) {
        this.mOnSendCommentListener = listener;
    }

}
