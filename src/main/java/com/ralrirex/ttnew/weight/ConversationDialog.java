/*
 * Wraps a Dialog holding a message TextView and two buttons, and passes taps on to an
 * OnClickListener: clickLeftBtn for the close button, clickRightBtn for the openvip button.
 * builder() must run first, since it inflates the layout, wires both buttons to this object and
 * creates the dialog. The text and button setters and setCancelable use the fields it fills, while
 * show, dismiss, isShowing, setGravity and settitlemessage do nothing before it. A tap does not
 * dismiss the dialog; that is left to the listener.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralrirex.ttnew.R;

/**
 * 对话框
 */
public class ConversationDialog implements View.OnClickListener {
	private Activity context;
	private Button openbutton,closebutton;
	/**
	 * Null until builder() runs.
	 */
	private Dialog dialog;
	private View view;
	private boolean isSkip;
	private TextView tv;

	private OnClickListener mOnClickListener;
	
	public interface OnClickListener {
		 void clickLeftBtn();
		 void clickRightBtn();
	}
	
	public void setOnClickListener(OnClickListener listener) {
		mOnClickListener = listener;
	}


	public ConversationDialog(Activity context) {
		this.context = context;
	}
	public ConversationDialog builder() {
		// Inflated with no parent, so the root's layout params are dropped and the dialog window
		// sizes the view.
		view = LayoutInflater.from(context).inflate(R.layout.conversationdialog, null);
		tv = (TextView) view.findViewById(R.id.commondialog_tv);
		closebutton = (Button) view.findViewById(R.id.commondialog_close);
		closebutton.setOnClickListener(this);
		openbutton = (Button) view.findViewById(R.id.commondialog_openvip);
		openbutton.setOnClickListener(this);
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		return this;
	}
	public void setGravity(int gravity){
		if (tv != null){
			tv.setGravity(gravity);
		}
	}

	public boolean isShowing(){
		if (dialog != null){
			return dialog.isShowing();
		}
		return false;
	}

	public void show() {
		if (dialog != null)
		dialog.show();
	}
	public void dismiss() {
		if (dialog != null)
		dialog.dismiss();
	}

	public void settitlemessage(String message) {
		if (tv != null)
		tv.setText(message);
	}

	public ConversationDialog setRightBtnTextColor(int color){
		openbutton.setTextColor(color);
		return this;
	}
	public ConversationDialog setRightBtnText(String text){
		openbutton.setText(text);
		return this;
	}
	public ConversationDialog setLeftBtnText(String text){
		closebutton.setText(text);
		return this;
	}
	public ConversationDialog setCancelable(boolean boo){
		dialog.setCancelable(boo);
		return this;
	}

	/**
	 * Back dismisses the dialog even when it is set not cancelable. onKey fires for both key down
	 * and key up.
	 */
	public ConversationDialog setDialogBack(){
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if(keyCode == KeyEvent.KEYCODE_BACK){
					dismiss();
				}
				// Returning false leaves the back event unconsumed, so the dialog's default back
				// handling still runs.
				return false;
			}
		});
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commondialog_close:
			if (mOnClickListener!=null)
			mOnClickListener.clickLeftBtn();
			break;

		case R.id.commondialog_openvip:
			if (mOnClickListener!=null)
			mOnClickListener.clickRightBtn();
			break;

		default:
			break;
		}
		
	}

	/**
	 * Takes a string resource id and sets it only on the right (openvip) button.
	 */
	public void setBtnText(int id){
		openbutton.setText(id);
	}
}
