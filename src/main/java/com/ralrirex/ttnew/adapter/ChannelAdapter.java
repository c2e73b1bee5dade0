/*
 * Drives a channel-editing list in which each item's layout id decides whether its row is a title,
 * a channel, a "more channels" row or a tab. The title row's button toggles edit mode and rebinds
 * every row. Outside edit mode, tapping a channel returns its category id to the hosting Activity
 * through setResult and closes it. In edit mode, positions 1 to selectedSize form the selected
 * block: tapping a channel past fixSize inside it moves the channel out, and tapping one below the
 * block appends it. The caller must set selectedSize and fixSize to match the list, and the
 * context must be an Activity.
 */
package com.ralrirex.ttnew.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.ChannelBean;
import com.ralrirex.ttnew.ui.fragment.HomeFragment;

import java.util.Collections;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ChannelAdapter";
    /**
     * Channels at positions 1 through fixSize stay in the selected block; edit-mode taps on them
     * do nothing.
     */
    private int fixSize;
    private boolean isEdit;
    private Context mContext;
    private onItemRangeChangeListener onItemRangeChangeListener;
    private List<ChannelBean> mList = null;
    /**
     * Number of selected channels, which sit at positions 1 to selectedSize; each add or remove
     * changes it by one.
     */
    private int selectedSize = 0;
    private int mClickPostion = -1;

    public void setOnItemRangeChangeListener(onItemRangeChangeListener listener) {
        this.onItemRangeChangeListener = listener;
    }

    /**
     * Called after each edit-mode move so the host can redraw item decorations that depend on the
     * block's size.
     */
    public interface onItemRangeChangeListener {
        void refreshItemDecoration();
    }

    public int getSelectedSize() {
        return this.selectedSize;
    }

    public boolean getIsEditState() {
        return this.isEdit;
    }

    public void setSelectedSize(int size) {
        this.selectedSize = size;
    }

    public int getFixSize() {
        return this.fixSize;
    }

    public void setFixSize(int size) {
        this.fixSize = size;
    }

    public ChannelAdapter(Context context, List<ChannelBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type is itself a layout resource id, so it is inflated directly; any id other
        // than the three checked below gets a TitleHolder.
        View view = LayoutInflater.from(this.mContext).inflate(type, parent, false);
        if (type == R.layout.adapter_channel) {
            return new ChannelHolder(view);
        }
        if (type == R.layout.adapter_more_channel) {
            return new MoreChannelHolder(view);
        }
        if (type == R.layout.adapter_tab) {
            return new TabHolder(view);
        }
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // More-channel and tab rows have no per-item binding; only title and channel rows are set
        // up.
        if (viewHolder instanceof TitleHolder) {
            setTitle((TitleHolder) viewHolder);
        } else if (!(viewHolder instanceof MoreChannelHolder)) {
            if (viewHolder instanceof TabHolder) {
                return;
            }
            ChannelHolder holder = (ChannelHolder) viewHolder;
            setChannel(holder, this.mList.get(position));
        }
    }

    private void setTitle(final TitleHolder holder) {
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChannelAdapter.this.isEdit) {
                    holder.edit.setText("编辑");
                    holder.editInfo.setVisibility(View.GONE);
                    ChannelAdapter.this.isEdit = false;
                } else {
                    ChannelAdapter.this.isEdit = true;
                    holder.edit.setText("取消");
                    holder.editInfo.setVisibility(View.VISIBLE);
                }
                // A full rebind is needed because every channel row shows or hides its delete/add
                // icon depending on isEdit.
                ChannelAdapter.this.notifyDataSetChanged();
            }
        });
    }

    private void setChannel(final ChannelHolder holder, ChannelBean bean) {
        final int position = holder.getLayoutPosition();
        // The first channel gets a highlight color and, in edit mode, no delete icon; a recycled
        // holder takes the plain color back.
        if (position == 1) {
            holder.name.setTextColor(ContextCompat.getColor(this.mContext, R.color.c4CAB7F));
        } else {
            holder.name.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_33));
        }
        holder.name.setText(bean.getDataBean().getCategoryName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ChannelAdapter.this.isEdit) {
                    Intent intent = new Intent();
                    intent.putExtra("clickId", ChannelAdapter.this.mList.get(position).getDataBean().getCategoryId());
                    ((Activity) ChannelAdapter.this.mContext).setResult(HomeFragment.UPDATE_CHANNEL_RESULT_CODE, intent);
                    ((Activity) ChannelAdapter.this.mContext).finish();
                } else if (holder.getLayoutPosition() < ChannelAdapter.this.selectedSize + 1) {
                    if (holder.getLayoutPosition() > ChannelAdapter.this.fixSize) {
                        ChannelAdapter.this.removeFromSelected(holder);
                    }
                } else {
                    // Incremented before the move so the target is the first slot past the old
                    // block; with selectedSize 5, the item at 8 moves to 6 and the block becomes
                    // 1–6.
                    ChannelAdapter.this.selectedSize++;
                    ChannelAdapter.this.itemMove(holder.getLayoutPosition(), ChannelAdapter.this.selectedSize);
                    // Rebinds the moved row so its icon turns from add to delete.
                    ChannelAdapter.this.notifyItemChanged(ChannelAdapter.this.selectedSize);
                    if (ChannelAdapter.this.onItemRangeChangeListener != null) {
                        ChannelAdapter.this.onItemRangeChangeListener.refreshItemDecoration();
                    }
                }
            }
        });
        holder.name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so it does not also fire a click.
                return true;
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon reads delete on selected rows and add on the rest, as a tap on the
                // name does in edit mode.
                holder.name.performClick();
            }
        });
        // Position 1 never shows the icon; other rows show delete inside the block and add below
        // it.
        if (this.isEdit) {
            if (position == 1) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }
            if (position < this.selectedSize + 1) {
                holder.delete.setBackgroundResource(R.drawable.icon_channel_delete);
            } else {
                holder.delete.setBackgroundResource(R.drawable.icon_channel_add);
            }
        } else {
            holder.delete.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the tapped row to selectedSize + 1, so every row after it up to that slot shifts back
     * by one. Example with selectedSize 5, removing 3: rows 4, 5 and 6 move to 3, 4 and 5, the
     * removed one lands at 6, and selectedSize becomes 4, leaving the row that was at 6 just
     * outside the shrunk block.
     */
    private void removeFromSelected(ChannelHolder holder) {
        int position = holder.getLayoutPosition();
        holder.delete.setVisibility(View.GONE);
        itemMove(position, this.selectedSize + 1);
        // Runs before the decrement so that selectedSize + 1 still points at the landing slot,
        // whose icon must change to add.
        notifyItemRangeChanged(this.selectedSize + 1, 1);
        if (this.onItemRangeChangeListener != null) {
            this.onItemRangeChangeListener.refreshItemDecoration();
        }
        this.selectedSize--;
    }

    /**
     * Uses adjacent swaps so the item is carried to its target and the rows between shift by one.
     * For example, moving 2 to 5 turns a,b,c,d,e,f into a,b,d,e,f,c. One notifyItemMoved then
     * animates the move.
     */
    public void itemMove(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(this.mList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(this.mList, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemCount() {
        if (this.mList == null) {
            return 0;
        }
        return this.mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's layout id serves as the view type and is matched in onCreateViewHolder.
        return this.mList.get(position).getLayoutId();
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView delete;

        public ChannelHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.channel_name);
            this.delete = view.findViewById(R.id.channel_delete);
        }
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public TabHolder(View view) {
            super(view);
        }
    }

    class MoreChannelHolder extends RecyclerView.ViewHolder {
        public MoreChannelHolder(View view) {
            super(view);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView edit;
        TextView editInfo;

        public TitleHolder(View view) {
            super(view);
            this.edit = view.findViewById(R.id.id_tv_edit);
            this.editInfo = view.findViewById(R.id.id_tv_info);
        }
    }
}
