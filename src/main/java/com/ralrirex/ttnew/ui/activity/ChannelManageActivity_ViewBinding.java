/*
 * Binds ChannelManageActivity's channel RecyclerView from the given root. Debounced back-button
 * clicks go to its OnClick, which finishes the activity and so saves the channels. unbind may run
 * once; it clears the field and the listener.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class ChannelManageActivity_ViewBinding implements Unbinder {
    private ChannelManageActivity target;

    private View mRlBackView;

    /**
     * The decor view is the root, so lookups cover the whole activity layout.
     */
    public ChannelManageActivity_ViewBinding(ChannelManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChannelManageActivity_ViewBinding(final ChannelManageActivity target, View source) {
        this.target = target;

        // Throws if id_rv_channel is absent or is not a RecyclerView, with the quoted field
        // description in the message.
        target.mRvChannel = Utils.findRequiredViewAsType(source, R.id.id_rv_channel, "field 'mRvChannel'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
        mRlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.OnClick(clickEntity);
            }
        });
    }

    @Override
    public void unbind() {
        ChannelManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvChannel = null;

        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
    }
}
