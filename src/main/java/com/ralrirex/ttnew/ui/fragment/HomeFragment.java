/*
 * Home screen that shows news categories as swipeable tabs. initParams asks the server for the
 * category list and, in each handled outcome, fills mCatrgoryList from the server, from the list
 * stored under SPF_MY_CATEGORY or from the default_category asset, then calls showTab to build one
 * NewsFragment per category behind a ViewPager2 and the SlidingTabLayout. mCatrgoryList, mTitles
 * and mFragments are kept in the same order, so a page position indexes all three. The channel
 * screen opened from the add-channel button reports back through onActivityResult, and updateTabs
 * then rebuilds the tabs from the stored list.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.NewCategoryBean;
import com.ralrirex.ttnew.biz.CategoryBiz;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.ui.activity.ChannelManageActivity;
import com.ralrirex.ttnew.ui.activity.HotNewActivity;
import com.ralrirex.ttnew.ui.activity.SearchNewActivity;
import com.ralrirex.ttnew.utils.AppUtils;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.HomeVideoRewardDialog;
import com.ralrirex.ttnew.weight.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: <主页newfragment><br>
 */
public class HomeFragment extends BaseFragment {
    /**
     * Request code passed to startActivityForResult for the channel screen; onActivityResult acts
     * on it only together with UPDATE_CHANNEL_RESULT_CODE.
     */
    public static final int UPDATE_CHANNEL_REQUEST_CODE = -99;
    public static final int UPDATE_CHANNEL_RESULT_CODE = -98;
    @BindView(R.id.id_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.id_stl_news)
    SlidingTabLayout mStlNews;
    @BindView(R.id.id_vp_news)
    ViewPager2 mVpNews;
    private NewsPagerAdapter mAdapter;
    /**
     * One page per category, appended by showTab and rebuilt by updateTabs; NewsPagerAdapter hands
     * these exact instances to the pager.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String[] mTitles = new String[0];

    private List<NewCategoryBean> mCatrgoryList = new ArrayList<>();

    /**
     * Category of the page last selected; set only in onPageSelected and read when opening the
     * channel screen and when updateTabs gets clickId -1.
     */
    private NewCategoryBean mCurrentCategoryBean;

    private static final String TAG = "HomeFragment";

    public static final HomeFragment getInstance(){
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Runs last in onViewCreated, so the pager and tab views are bound before the answer arrives.
     * A network error, an empty body, code false and a JSONException all fall back to
     * getCategoryListBySp before showTab.
     */
    @Override
    protected void initParams() {
        //获取新闻分类列表
        CategoryBiz.getInstance().getNewCategoryList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                getCategoryListBySp();
                showTab();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getBoolean throws JSONException when code is missing or not a boolean,
                        // which leads to the stored-list fallback below.
                        boolean code = jsonObject.getBoolean("code");
                        if (code) {
                            //请求成功
                            //获取本地存储的分类信息
                            String categorySp = SPUtils.getInstance().getString("SPF_MY_CATEGORY");
                            // Stored list, left empty when SPF_MY_CATEGORY holds nothing.
                            List<NewCategoryBean> listSp = new ArrayList<>();
                            if (!TextUtils.isEmpty(categorySp)) {
                                listSp.addAll(GsonUtil.json2List(categorySp, new TypeToken<List<NewCategoryBean>>() {
                                }));
                            }

                            //解析json，获取分类列表
                            List<NewCategoryBean> list = new ArrayList<>();
                            // The body is parsed a second time with Gson, and each element of the
                            // data array becomes one NewCategoryBean in server order.
                            JsonObject asJsonObject = new JsonParser().parse(response).getAsJsonObject();
                            JsonArray jsonArray = asJsonObject.getAsJsonArray("data");
                            Gson gson = new Gson();
                            Type type = new TypeToken<NewCategoryBean>() {
                            }.getType();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                NewCategoryBean bean = gson.fromJson(jsonArray.get(i), type);
                                list.add(bean);
                            }

                            //比较本地存储的分类列表和从服务器获取的最新分类列表：每个本地分类都须仍在服务器列表中

                            boolean isSame = true;
                            // isSame stays true only if every stored category name appears in the
                            // server list; server categories missing from storage do not count.
                            // Example: stored A, B and server A, B, C keeps the stored list, so C
                            // is not shown; stored A, D and server A, B clears isSame because D is
                            // gone.
                            for (int i = 0; i < listSp.size(); i++) {
                                NewCategoryBean bean = listSp.get(i);
                                boolean onServer = false;
                                for (int j = 0; j < list.size(); j++) {
                                    NewCategoryBean beanFromServer = list.get(j);
                                    // Matched by name, not by id.
                                    if (bean.getCategoryName().equals(beanFromServer.getCategoryName())) {
                                        onServer = true;
                                    }
                                }
                                if (!onServer) {
                                    isSame = false;
                                }
                            }


                            // Cleared first so the chosen list replaces, rather than extends, the
                            // previous one.
                            mCatrgoryList.clear();
                            // Server list wins when a stored category is no longer on the server or
                            // nothing was stored: it is saved as SPF_MY_CATEGORY and
                            // SPF_ADD_CATEGORY is emptied. Otherwise the stored list, with the
                            // user's order and removals, is kept as is.
                            if (!isSame || TextUtils.isEmpty(categorySp)) {
                                //将本次请求的最新的列表替代原有列表
                                mCatrgoryList.addAll(list);
                                //重新保存到SP中
                                SPUtils.getInstance().put("SPF_MY_CATEGORY", GsonUtil.toJson(list));
                                //清空本地修改过的列表
                                SPUtils.getInstance().put("SPF_ADD_CATEGORY", "");
                            } else {
                                //保留原有列表不变
                                mCatrgoryList.addAll(listSp);
                            }


                            showTab();
                        } else {
                            //请求失败，读取本地存储的分类列表，若本地信息为空，读取assets中默认分类列表
                            getCategoryListBySp();

                            showTab();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        //请求失败，读取本地存储的分类列表，若本地信息为空，读取assets中默认分类列表
                        getCategoryListBySp();

                        showTab();
                    }
                } else {
                    //请求失败，读取本地存储的分类列表，若本地信息为空，读取assets中默认分类列表
                    getCategoryListBySp();

                    showTab();
                }
            }
        });


    }

    /**
     * Loads mCatrgoryList from SPF_MY_CATEGORY; when nothing is stored it reads the
     * default_category asset and saves it there, so the next read, here or in updateTabs, finds
     * it.
     */
    private void getCategoryListBySp() {
        mCatrgoryList.clear();
        String s = SPUtils.getInstance().getString("SPF_MY_CATEGORY");
        if (TextUtils.isEmpty(s)) {
            //从assets目录下读取默认分类列表
            s = AppUtils.getFromAssets("default_category");
            SPUtils.getInstance().put("SPF_MY_CATEGORY", s);
            mCatrgoryList.addAll(GsonUtil.json2List(s, new TypeToken<List<NewCategoryBean>>(){}));
        }else {
            mCatrgoryList.addAll(GsonUtil.json2List(s, new TypeToken<List<NewCategoryBean>>(){}));
        }
    }

    /**
     * Builds titles and one NewsFragment per entry of mCatrgoryList, then attaches a new adapter
     * to the pager and hands pager, titles and pages to the tab strip.
     */
    private void showTab() {
        // The answer can come after the user has left; a detached fragment has no pages to build.
        if (!isAdded()) {
            return;
        }
        //更新初始化
        mTitles = null;
        // mTitles[i] is the name of mCatrgoryList entry i.
        mTitles = new String[mCatrgoryList.size()];
        for (int i = 0; i < mCatrgoryList.size(); i++) {
            mTitles[i] = mCatrgoryList.get(i).getCategoryName();
        }
        for (NewCategoryBean bean : mCatrgoryList) {
            mFragments.add(NewsFragment.getInstance(bean.getCategoryId()));
        }

        //适配NewsPagerAdapter
        mAdapter = new NewsPagerAdapter(getActivity());
        // The adapter uses the activity's fragment manager and lifecycle, since it is built from
        // getActivity().
        mVpNews.setAdapter(mAdapter);
        mStlNews.setViewPager(getActivity(), mVpNews, mTitles, mFragments);

        mVpNews.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position indexes mCatrgoryList because the pages were built from it in the same
                // order. Every page change destroys the current list ad and loads a new one.
                mCurrentCategoryBean = mCatrgoryList.get(position);

                CsjAdBiz.getInstance(mContext).destoryAd();
                CsjAdBiz.getInstance(mContext).loadListAd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // A limit equal to the page count puts all pages within the offscreen range of the current
        // one, so they are kept rather than rebuilt on swipes.
        mVpNews.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    protected void initViews() {
        // Offsets the toolbar by the status-bar height so it is not drawn under the status bar.
        ImmersionBar.setTitleBar(this, mToolbar);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Rebuilds tabs and pages from the stored list after the channel screen returns, then selects
     * a tab: with clickId -1 the current category, otherwise the category whose id equals clickId.
     * Example: stored ids 3, 7, 9 and clickId 7 give index 1; an id not found leaves index 0.
     */
    private void updateTabs(int clickId) {
        List<NewCategoryBean> tempList = new ArrayList<>();
        //只需读取SP中保存的列表，更新UI
        String s = SPUtils.getInstance().getString("SPF_MY_CATEGORY");
        if (TextUtils.isEmpty(s)) {
            //从assets目录下读取默认分类列表
            s = AppUtils.getFromAssets("default_category");
            SPUtils.getInstance().put("SPF_MY_CATEGORY", s);
        }
        tempList.addAll(GsonUtil.json2List(s, new TypeToken<List<NewCategoryBean>>(){}));

        //更新UI
        int currentIndex = 0;
        // -1 is the default onActivityResult uses when the result carries no clickId.
        if (clickId == -1){
            //定位到原分组
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getCategoryId() == mCurrentCategoryBean.getCategoryId()){
                    currentIndex = i;
                }
            }
        }else {
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getCategoryId() == clickId){
                    currentIndex = i;
                }
            }
        }
        mCatrgoryList.clear();
        mCatrgoryList.addAll(tempList);

        mTitles = null;
        mTitles = new String[mCatrgoryList.size()];
        for (int i = 0; i < mCatrgoryList.size(); i++) {
            mTitles[i] = mCatrgoryList.get(i).getCategoryName();
        }
        // Cleared before refilling so the adapter count matches the new category count.
        mFragments.clear();
        for (int i = 0; i < mCatrgoryList.size(); i++) {
            mFragments.add(NewsFragment.getInstance(mCatrgoryList.get(i).getCategoryId()));
        }
        mAdapter.notifyDataSetChanged();
        mVpNews.setAdapter(mAdapter);
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, mTitles);
        // The tab strip keeps its own titles, so it gets the new list separately from the pager.
        mStlNews.setTabs(list);
        mStlNews.notifyDataSetChanged();

        mStlNews.setCurrentTab(currentIndex, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles the four clickable views wired by the binding class; each case opens its screen or
     * dialog, and the hot-list and search cases also log an EVENT_HOME analytics event.
     */
    @OnClick({R.id.id_ll_hot, R.id.id_tv_add_channel, R.id.id_rl_search, R.id.id_rl_coin_get})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_coin_get:
                new HomeVideoRewardDialog(mContext).show();
                break;
            case R.id.id_ll_hot:
                HotNewActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "EVENT_HOME", "热榜");
                break;
            case R.id.id_rl_search:
                SearchNewActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "EVENT_HOME", "搜索");
                break;
            case R.id.id_tv_add_channel:
                Intent intent = new Intent(mContext, ChannelManageActivity.class);
                Bundle bundle = new Bundle();
                // The current category travels to the channel screen in the intent extras, so
                // NewCategoryBean must be Serializable.
                bundle.putSerializable("currentCategory", mCurrentCategoryBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, UPDATE_CHANNEL_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return carrying both codes rebuilds the tabs; any other result leaves them
        // unchanged.
        if (requestCode == UPDATE_CHANNEL_REQUEST_CODE) {
            if (resultCode == UPDATE_CHANNEL_RESULT_CODE) {
                //更新UI
                int clickId = data.getIntExtra("clickId", -1);
                updateTabs(clickId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * Serves the pages held in mFragments; item ids and containsItem keep FragmentStateAdapter's
     * defaults, which identify a page by its position.
     */
    private class NewsPagerAdapter extends FragmentStateAdapter {

        public NewsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance, so the pager shows the same fragment object built in
            // showTab or updateTabs.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }

        @Override
        public boolean containsItem(long itemId) {
            return super.containsItem(itemId);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }
}
