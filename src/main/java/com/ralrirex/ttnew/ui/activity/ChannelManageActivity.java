/*
 * Lets the user edit the home channel lists. initParams reads the chosen and remaining categories
 * as JSON from SPUtils. It flattens them, with a title row and a divider row, into mChannelList,
 * which ChannelAdapter shares and rearranges. The grid places four channels per row, and the two
 * header rows span the full width. finish splits mChannelList back into two lists using the
 * adapter's selected count and saves them, so that count must stay in step with the list's layout.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.adapter.ChannelAdapter;
import com.ralrirex.ttnew.bean.ChannelBean;
import com.ralrirex.ttnew.bean.NewCategoryBean;
import com.ralrirex.ttnew.ui.fragment.HomeFragment;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理。行的顺序：0 标题行，1..selectedSize 我的频道，selectedSize + 1 "更多频道"行，其后是其余频道。
 * Started for result by HomeFragment; every exit saves both lists and returns
 * HomeFragment.UPDATE_CHANNEL_RESULT_CODE with "clickId" (-1 when no channel was tapped).
 */
public class ChannelManageActivity extends BaseActivity {

    @BindView(R.id.id_rv_channel)
    RecyclerView mRvChannel;

    private ChannelAdapter mAdapter;
    private List<ChannelBean> mChannelList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_manage;
    }

    @Override
    protected void initViews() {
        mAdapter = new ChannelAdapter(this, mChannelList);
        mAdapter.setFixSize(1);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Returning 4 fills the whole row only because it equals the span count of 4 given to the
        // GridLayoutManager; the two values must change together.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 标题行和"更多频道"行占满一整行
                int layoutId = mChannelList.get(position).getLayoutId();
                if (layoutId == R.layout.item_channel_title || layoutId == R.layout.adapter_more_channel) {
                    return 4;
                }
                return 1;
            }
        });
        mRvChannel.setLayoutManager(manager);
        mRvChannel.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {
        List<NewCategoryBean> myList = readCategoryList("SPF_MY_CATEGORY");
        List<NewCategoryBean> addList = readCategoryList("SPF_ADD_CATEGORY");

        mChannelList.add(new ChannelBean(R.layout.item_channel_title, null));
        for (NewCategoryBean bean : myList) {
            mChannelList.add(new ChannelBean(R.layout.adapter_channel, bean));
        }
        mChannelList.add(new ChannelBean(R.layout.adapter_more_channel, null));
        for (NewCategoryBean bean : addList) {
            mChannelList.add(new ChannelBean(R.layout.adapter_channel, bean));
        }
        // The adapter needs the selected count to know where the divider row sits: with 5 saved
        // channels the divider is at index 6 and the remaining channels start at index 7.
        mAdapter.setSelectedSize(myList.size());
        mAdapter.notifyDataSetChanged();

        // 默认结果：没有点击频道。ChannelAdapter 点击频道时会用带 clickId 的结果覆盖它。
        Intent intent = new Intent();
        intent.putExtra("clickId", -1);
        setResult(HomeFragment.UPDATE_CHANNEL_RESULT_CODE, intent);
    }

    /**
     * A missing or blank key yields an empty list, so on a first launch the screen shows just the
     * title and divider rows.
     */
    private List<NewCategoryBean> readCategoryList(String key) {
        List<NewCategoryBean> list = new ArrayList<>();
        String s = SPUtils.getInstance().getString(key, "");
        if (!TextUtils.isEmpty(s)) {
            list.addAll(GsonUtil.json2List(s, new TypeToken<List<NewCategoryBean>>() {
            }));
        }
        return list;
    }

    /**
     * 保存频道。ChannelAdapter 点击频道后直接调用 finish()，所以在这里保存，返回键也走这里。
     */
    private void saveChannels() {
        int selectedSize = mAdapter.getSelectedSize();
        List<NewCategoryBean> myList = new ArrayList<>();
        // Starting at 1 skips the title row, and selectedSize + 2 skips the divider at
        // selectedSize + 1. With 3 selected, rows 1 to 3 become myList and rows 5 onward become
        // addList.
        for (int i = 1; i <= selectedSize; i++) {
            myList.add(mChannelList.get(i).getDataBean());
        }
        List<NewCategoryBean> addList = new ArrayList<>();
        for (int i = selectedSize + 2; i < mChannelList.size(); i++) {
            addList.add(mChannelList.get(i).getDataBean());
        }
        SPUtils.getInstance().put("SPF_MY_CATEGORY", GsonUtil.toJson(myList));
        SPUtils.getInstance().put("SPF_ADD_CATEGORY", GsonUtil.toJson(addList));
    }

    @Override
    public void finish() {
        // Saving comes before super.finish(), so the preferences already hold the new order when
        // the activity closes.
        saveChannels();
        super.finish();
    }

    @OnClick(R.id.id_rl_back)
    void OnClick(View view) {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
