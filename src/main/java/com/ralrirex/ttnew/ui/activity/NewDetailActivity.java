/*
 * Shows one news article in a web view and builds the detail screen around it: related articles
 * found by searching the title, the first page of comments, a collect toggle, share actions and a
 * circular reading timer that pays a reward. initParams reads the article passed by start and
 * records it at the head of a stored history list. It then loads the page and fires the search and
 * comment requests, whose callbacks fill lists already bound to adapters in initViews. The timer
 * pauses at checkpoints unless the reader is scrolling, and its position carries across onPause
 * and onResume through SPUtils. Delayed messages to mHandler undo short-lived UI states such as
 * the reward panel and the login prompt.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.adapter.CommentAdapter;
import com.ralrirex.ttnew.adapter.SearchNewItemFourDelagate;
import com.ralrirex.ttnew.adapter.SearchNewItemOneDelagate;
import com.ralrirex.ttnew.adapter.SearchNewItemThreeDelagate;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.bean.NewCommentBean;
import com.ralrirex.ttnew.bean.SearchNewBean;
import com.ralrirex.ttnew.bean.TaskResultBean;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.biz.NewsBiz;
import com.ralrirex.ttnew.biz.SearchBiz;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.KeyboardUtils;
import com.ralrirex.ttnew.utils.LogUtils;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.ralrirex.ttnew.utils.WebHelper;
import com.ralrirex.ttnew.utils.X5WebView;
import com.ralrirex.ttnew.weight.CustomTextView;
import com.ralrirex.ttnew.weight.NewDetailShareDialog;
import com.ralrirex.ttnew.weight.ObservableScrollView;
import com.ralrirex.ttnew.weight.RoundProgressBar;
import com.ralrirex.ttnew.weight.SendCommentDialog;
import com.ralrirex.ttnew.weight.WebProgress;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Article detail screen built on BaseActivity's init hooks. The reading timer state lives in
 * isReEnter, isFilding and mProgress. The collected and history lists are held in memory and
 * written back to SPUtils as JSON after each change.
 */
public class NewDetailActivity extends BaseActivity {
    private static final String TAG = "NewDetailActivity";
    @BindView(R.id.id_ll_no_comment)
    LinearLayout mLlNoComment;
    private CommonAdapter mCommentAdapter;
    @BindView(R.id.id_rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.id_iv_bottom_collect)
    ImageView mIvBottomCollect;
    @BindView(R.id.id_ct_go_login)
    CustomTextView mCtGoLogin;
    @BindView(R.id.id_rl_reward)
    RelativeLayout mRlReward;
    @BindView(R.id.id_rl_loading)
    RelativeLayout mRlLoading;
    @BindView(R.id.id_fr_contentad)
    FrameLayout mFrContentAd;
    @BindView(R.id.id_rv_relate_new)
    RecyclerView mRvRelateNew;
    @BindView(R.id.id_wp_content)
    WebProgress mWpContent;
    @BindView(R.id.id_tv_reward_num)
    TextView mTvRewardNum;
    @BindView(R.id.id_rp_red_packet)
    RoundProgressBar mProgress;
    @BindView(R.id.id_scrollview_content)
    ObservableScrollView mContentScrollView;
    @BindView(R.id.id_wb_new)
    X5WebView mWbNew;
    @BindView(R.id.id_iv_red_packet_anim)
    ImageView mIvRedPacketAnim;
    /**
     * Article id taken from the passed bean; it keys the page URL, the comment requests, the
     * reading task, the share links and the collect and history lookups.
     */
    private String mNewId = "";
    /**
     * True while ObservableScrollView reports scrolling; a checkpoint pauses the timer only when
     * this is false, so scrolling keeps the timer running.
     */
    private boolean isFilding = false;
    /**
     * Starts true so the first checkpoint after the screen opens does not pause the timer.
     */
    private boolean isReEnter = true;
    private MultiItemTypeAdapter mNewAdapter;
    /**
     * Backs mNewAdapter; the title search callback clears and refills it.
     */
    private List<SearchNewBean.DataBean> mNewsList = new ArrayList<>();
    /**
     * Backs mCommentAdapter; replaced only when the comment request returns a non-empty list.
     */
    private List<NewCommentBean.DataBean> mCommentList = new ArrayList<>();
    private HomeNewBean.DataBean mHomeNewBean;
    /**
     * In-memory copy of the collected articles stored under SPF_USER_COLLECT_NEW; the collect
     * toggle edits it and then rewrites the whole stored list.
     */
    private List<HomeNewBean.DataBean> mCollectList = new ArrayList<>();
    /**
     * History list stored under SPF_USER_FOOTER_TIP, newest first, rebuilt by initFooterNew each
     * time a detail screen opens.
     */
    private List<HomeNewBean.DataBean> mFooterNewList = new ArrayList<>();
    private AnimationDrawable redPacketanim;

    @Override
    protected void initParams() {
        // Expects the bean under the key newBean, as put there by start; an intent with no extras
        // throws here.
        mHomeNewBean = (HomeNewBean.DataBean) getIntent().getExtras().getSerializable("newBean");
        mNewId = mHomeNewBean.getNewsId();
        // Runs after mNewId is set because it matches history entries by this id.
        initFooterNew();
        // Collected articles are read once here; isCollect below needs this list loaded first.
        String collect = SPUtils.getInstance().getString("SPF_USER_COLLECT_NEW", "");
        if (!TextUtils.isEmpty(collect)) {
            mCollectList.addAll(GsonUtil.json2List(collect, new TypeToken<List<HomeNewBean.DataBean>>() {
            }));
        }
        // The web view content depends only on the article id, not on the other fields of the
        // passed bean.
        mWbNew.loadUrl("http://m.news.example/infodetails/" + mNewId);
        // The web view's own finish callback hides the loading overlay; message 3, posted from the
        // WebHelper listener in initEvents, also hides it and reveals the scroll view.
        mWbNew.setOnProggressChangeListener(new X5WebView.OnProggressChangeListener() {
            @Override
            public void change(int i) {
            }

            @Override
            public void onFinish() {
                mRlLoading.setVisibility(View.GONE);
            }
        });
        // Related articles come from a search on the title with an empty second argument; a failed
        // search leaves the list empty.
        SearchBiz.getInstance().search(mHomeNewBean.getNewsTitle(), "", new CommonCallback<SearchNewBean>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(SearchNewBean bean) {
                // Only a non-null bean whose code flag is true replaces the list, but the keyboard
                // is hidden in every onSuccess case.
                if (null != bean && bean.isCode()) {
                    mNewsList.clear();
                    mNewsList.addAll(bean.getData());
                    mNewAdapter.notifyDataSetChanged();
                }
                KeyboardUtils.hideSoftInput(NewDetailActivity.this);
            }
        });
        getCommentList();
        // Sets the starting collect icon from the stored list; the click handler flips it
        // afterward.
        if (isCollect() != -1) {
            mIvBottomCollect.setBackgroundResource(R.drawable.icon_new_detail_bottom_collected);
        } else {
            mIvBottomCollect.setBackgroundResource(R.drawable.icon_new_detail_bottom_collect);
        }
        mWpContent.show();
        CsjAdBiz.getInstance(this).loadExpressAd(mFrContentAd, "YOUR_CSJ_AD_SLOT_ID", 400, 184);
        // The red packet image's background must be an AnimationDrawable for this cast to succeed.
        redPacketanim = (AnimationDrawable) mIvRedPacketAnim.getBackground();
        redPacketanim.start();
    }

    /**
     * 判断新闻是否收藏了，返回收藏列表中的位置，未收藏返回 -1
     */
    private int isCollect() {
        // Linear scan, so the first match wins; with duplicate entries a toggle removes only that
        // first one.
        for (int i = 0; i < mCollectList.size(); i++) {
            if (mCollectList.get(i).getNewsId().equals(mNewId)) {
                return i;
            }
        }
        return -1;
    }

    private void getCommentList() {
        // Asks for page 1 with size 10; the bottom message icon opens NewCommentActivity for the
        // full comment screen.
        NewsBiz.getInstance().getCommentList(mNewId, 1, 10, new CommonCallback<NewCommentBean>() {
            @Override
            public void onError(Exception e) {
                // On a request error the placeholder and list keep whatever visibility they had.
                e.printStackTrace();
            }

            @Override
            public void onSuccess(NewCommentBean bean) {
                if (null != bean && bean.isCode()) {
                    // An empty list shows the placeholder but leaves mCommentList and the adapter
                    // untouched; a null bean or false code flag also shows the placeholder.
                    if (bean.getData().size() == 0) {
                        mLlNoComment.setVisibility(View.VISIBLE);
                        mRvComment.setVisibility(View.GONE);
                    } else {
                        mCommentList.clear();
                        mCommentList.addAll(bean.getData());
                        mCommentAdapter.notifyDataSetChanged();
                        mLlNoComment.setVisibility(View.GONE);
                        mRvComment.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLlNoComment.setVisibility(View.VISIBLE);
                    mRvComment.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds both adapters over the shared lists. They must exist before initEvents sets the item
     * listener and before the search or comment callbacks call notifyDataSetChanged.
     */
    @Override
    protected void initViews() {
        try {
            // Build.VERSION.SDK holds the API level as a string; a parse failure is swallowed and
            // the flag is skipped.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                //硬件加速
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        // Related articles can use three row layouts; each delegate decides which items it
        // renders.
        mNewAdapter = new MultiItemTypeAdapter<>(this, mNewsList);
        mNewAdapter.addItemViewDelegate(new SearchNewItemThreeDelagate());
        mNewAdapter.addItemViewDelegate(new SearchNewItemFourDelagate());
        mNewAdapter.addItemViewDelegate(new SearchNewItemOneDelagate());
        mRvRelateNew.setAdapter(mNewAdapter);
        mCommentAdapter = new CommentAdapter(this, mCommentList);
        mRvComment.setAdapter(mCommentAdapter);
    }

    @Override
    protected void initEvents() {
        mNewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                MobclickAgent.onEvent(NewDetailActivity.this, "EVENT_NEW_DETAIL", "相关新闻点击");
                // Converts the search entity into the bean shape that start expects, copying its
                // fields in constructor order. It then opens another detail screen on top of this
                // one.
                SearchNewBean.DataBean.EntityBean entity = mNewsList.get(position).getEntity();
                NewDetailActivity.start(NewDetailActivity.this, new HomeNewBean.DataBean(entity.getNewsId(), entity.getCategoryId(), entity.getCategoryName(), entity.getNewsTitle(), entity.getSource(), entity.getAuthor(), entity.getCurl(), entity.getImg(), entity.getImagePath(), entity.getDisplayType(), entity.getIsHot(), entity.getAccessCount(), entity.getPushTime()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        mProgress.setProgressChangeListener(new RoundProgressBar.ProgressChangeListener() {
            @Override
            public void onFinish() {
                LogUtils.i(TAG, "onFinish");
            }

            @Override
            public void onProgressChanged(int progress) {
                // Values 1, 20, 40, 60 and 80 are checkpoints that gate the timer, and 100 ends a
                // round; other values pass through untouched.
                switch (progress) {
                    case 1:
                    case 20:
                    case 40:
                    case 60:
                    case 80:
                        // Pauses only when not re-entering and not scrolling, so the timer gets
                        // past a checkpoint only while the user scrolls. Example: at 40 with both
                        // flags false, the bar pauses until onScrolling resumes it.
                        if (!isReEnter) {
                            if (!isFilding) {
                                if (mProgress != null) {
                                    mProgress.pause();
                                }
                            }
                        } else {
                            // While isReEnter is true the timer runs on; message 2 clears the flag
                            // after 500 ms so later checkpoints pause again.
                            mHandler.sendEmptyMessageDelayed(2, 500);
                        }
                        break;
                    case 100:
                        // A logged-out reader gets a login prompt, hidden again after 5 s by
                        // message 4, instead of a reward.
                        if (UserBiz.getInstance().getUserInfo() == null) {
                            mCtGoLogin.setVisibility(View.VISIBLE);
                            mHandler.sendEmptyMessageDelayed(4, 5000);
                        } else {
                            MobclickAgent.onEvent(NewDetailActivity.this, "EVENT_NEW_DETAIL", "阅读30S次数");
                            // Reports reading task T0007 for this article. On success the red
                            // packet animation is swapped for the reward amount, which message 5
                            // reverts after 5 s, and only positive amounts are added through
                            // saveAddNum.
                            UserBiz.getInstance().completeTask("T0007", "0", mNewId, "0", new CommonCallback<TaskResultBean>() {
                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onSuccess(TaskResultBean bean) {
                                    if (null != bean && bean.isCode()) {
                                        mIvRedPacketAnim.setVisibility(View.GONE);
                                        mRlReward.setVisibility(View.VISIBLE);
                                        mTvRewardNum.setText("+" + bean.getData());
                                        mHandler.sendEmptyMessageDelayed(5, 5000);
                                        if (bean.getData() > 0) {
                                            UserBiz.getInstance().saveAddNum(bean.getData());
                                        }
                                    }
                                }
                            });
                        }
                        // Each round restarts from zero whether or not a reward was paid; message
                        // 1 pauses the bar 100 ms later, so the next round waits for scrolling.
                        if (mProgress != null) {
                            mProgress.setProgress(0);
                            mProgress.start();
                            mHandler.sendEmptyMessageDelayed(1, 100);
                        }
                        break;
                }
            }
        });
        mContentScrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {
                // Stopping does not pause the bar here; it pauses at the next checkpoint because
                // isFilding is now false.
                isFilding = false;
            }

            @Override
            public void onScrolling() {
                // Any scroll movement resumes a paused bar.
                isFilding = true;
                if (mProgress != null) {
                    mProgress.resume();
                }
            }
        });
        mWpContent.show();
        // WebHelper's callback drives the thin page progress bar; on finish it hides the bar and
        // sends message 3 after 500 ms to hide the loading overlay and show the scroll view.
        WebHelper.setOnProggressChangeListener(new WebHelper.OnProggressChangeListener() {
            @Override
            public void change(int i) {
                if (mWpContent != null) {
                    mWpContent.setWebProgress(i);
                }
            }

            @Override
            public void onFinish() {
                if (mWpContent != null) {
                    mWpContent.hide();
                    mHandler.sendEmptyMessageDelayed(3, 500);
                }
            }
        });
    }

    /**
     * Created on the activity's thread, so handleMessage runs on the UI thread; what codes 1 to 5
     * are the delayed actions scheduled by the timer, reward, login prompt and page-load
     * callbacks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (mProgress != null) {
                        mProgress.pause();
                    }
                    break;
                case 2:
                    // From here on, checkpoints pause the timer unless the reader is scrolling.
                    isReEnter = false;
                    break;
                case 3:
                    if (null != mRlLoading) {
                        mRlLoading.setVisibility(View.GONE);
                    }
                    if (null != mContentScrollView) {
                        mContentScrollView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    if (null != mCtGoLogin) {
                        mCtGoLogin.setVisibility(View.GONE);
                    }
                    break;
                // Reverts the reward display shown after a completed reading task.
                case 5:
                    if (null != mIvRedPacketAnim) {
                        mIvRedPacketAnim.setVisibility(View.VISIBLE);
                    }
                    if (null != mRlReward) {
                        mRlReward.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * When getMemberId is not -1 the comments are reloaded each time the screen returns to the
     * foreground. The timer then resumes from the saved position.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserBiz.getInstance().getMemberId() != -1) {
            getCommentList();
        }
        // One key holds the saved progress for every detail screen. The value passed to start is
        // (360 - progress) * 83: a saved 100 gives 260 * 83 = 21580, and a saved 0 gives 29880.
        int progress = SPUtils.getInstance().getInt("SPF_NEW_PROGRESS", 0);
        LogUtils.i(TAG, "progress===" + progress);
        mProgress.setProgress(progress);
        mProgress.start((360 - progress) * 83);
    }

    @Override
    protected void onPause() {
        super.onPause();
        int progress = mProgress.getProgress();
        LogUtils.i(TAG, "onPause=" + progress);
        // A position is bumped by one when progress / 3.6, truncated, is a multiple of 20.
        // Example: 0 gives 0 and is saved as 1; 75 gives 20.8, truncated to 20, and is saved as
        // 76; 100 gives 27 and is saved unchanged.
        if ((int) (progress / 3.6) % 20 == 0) {
            progress += 1;
        }
        LogUtils.i(TAG, "onPause=" + progress);
        // Saved before pausing so the next onResume, on this article or another, continues from
        // it.
        SPUtils.getInstance().put("SPF_NEW_PROGRESS", progress);
        mProgress.pause();
    }

    /**
     * A logged-out user is sent to login whichever view was tapped.
     */
    @OnClick({R.id.id_rl_get_reward, R.id.id_ct_send_comment, R.id.id_iv_bottom_message, R.id.id_iv_bottom_collect,
            R.id.id_iv_bottom_wechat, R.id.id_iv_bottom_share, R.id.id_ct_go_login, R.id.id_ll_share_wechat,
            R.id.id_ll_wx_cicle, R.id.id_rl_share_qq})
    void OnClick(View view) {
        if (UserBiz.getInstance().getUserInfo() == null) {
            WxLoginActivity.start(this);
        } else {
            switch (view.getId()) {
                case R.id.id_rl_get_reward:
                    ReadPercentActivity.start(this);
                    break;
                case R.id.id_iv_bottom_share:
                    // The dialog's first three items reuse the share methods behind the bottom
                    // buttons; item 5 copies the article link, and items 4, 6 and 7 do nothing.
                    NewDetailShareDialog detailShareDialog = new NewDetailShareDialog(this);
                    detailShareDialog.show();
                    detailShareDialog.setIOnClickListener(new NewDetailShareDialog.IOnClickListener() {
                        @Override
                        public void onItem1Click() {
                            shareWxCicle();
                            detailShareDialog.dismiss();
                        }

                        @Override
                        public void onItem2Click() {
                            shareWechat();
                            detailShareDialog.dismiss();
                        }

                        @Override
                        public void onItem3Click() {
                            shareQQ();
                            detailShareDialog.dismiss();
                        }

                        @Override
                        public void onItem4Click() {
                        }

                        @Override
                        public void onItem5Click() {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // The copied link uses the details path, the same one the share
                            // methods send, rather than the infodetails path the web view loads.
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", "http://m.news.example/details/" + mNewId));
                            detailShareDialog.dismiss();
                            ToastUtils.showShort("复制成功");
                            MobclickAgent.onEvent(NewDetailActivity.this, "EVENT_NEW_DETAIL", "复制链接");
                        }

                        @Override
                        public void onItem6Click() {

                        }

                        @Override
                        public void onItem7Click() {

                        }
                    });
                    break;
                case R.id.id_iv_bottom_message:
                    NewCommentActivity.start(this, mNewId);
                    break;
                case R.id.id_iv_bottom_collect:
                    MobclickAgent.onEvent(this, "EVENT_NEW_DETAIL", "收藏点击");
                    // Toggle: a collected article is removed at its first match, otherwise it is
                    // inserted at the head so the list stays newest first. The whole list is then
                    // written back.
                    int collectIndex = isCollect();
                    if (collectIndex != -1) {
                        mCollectList.remove(collectIndex);
                        mIvBottomCollect.setBackgroundResource(R.drawable.icon_new_detail_bottom_collect);
                    } else {
                        mCollectList.add(0, mHomeNewBean);
                        mIvBottomCollect.setBackgroundResource(R.drawable.icon_new_detail_bottom_collected);
                    }
                    SPUtils.getInstance().put("SPF_USER_COLLECT_NEW", GsonUtil.toJson(mCollectList));
                    break;
                case R.id.id_iv_bottom_wechat:
                case R.id.id_ll_share_wechat:
                    shareWechat();
                    break;
                case R.id.id_ll_wx_cicle:
                    shareWxCicle();
                    break;
                case R.id.id_rl_share_qq:
                    shareQQ();
                    break;
                case R.id.id_ct_send_comment:
                    // The send callback checks login again, because the outer check ran only when
                    // the dialog was opened.
                    final SendCommentDialog dialog = new SendCommentDialog(this);
                    dialog.show();
                    dialog.setOnSendCommentListener(new SendCommentDialog.OnSendCommentListener() {
                        @Override
                        public void send(String comment) {
                            final UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
                            if (userInfo != null) {
                                // ParentId and QuoteId are 0 and QuoteName is empty; the member id
                                // and nickname come from the stored user info.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("ParentId", 0);
                                    jsonObject.put("MemberId", userInfo.getData().getMemberId());
                                    jsonObject.put("MemberName", userInfo.getData().getNickName());
                                    jsonObject.put("CommentBody", comment);
                                    jsonObject.put("QuoteId", 0);
                                    jsonObject.put("QuoteName", "");
                                    NewsBiz.getInstance().sendComment(mNewId, jsonObject.toString(), new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int i) {
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onResponse(String s, int i) {
                                            try {
                                                JSONObject object = new JSONObject(s);
                                                // The response is parsed by hand; only a true code
                                                // flag shows the toast and reloads the comment list,
                                                // and a parse failure is printed and ignored.
                                                if (object.optBoolean("code")) {
                                                    ToastUtils.showShort("评论成功");
                                                    getCommentList();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                WxLoginActivity.start(NewDetailActivity.this);
                            }
                        }
                    });
                    // Counted when the dialog opens, not when a comment is actually sent.
                    MobclickAgent.onEvent(this, "EVENT_NEW_DETAIL", "发送评论");
                    break;
            }
        }
    }

    /**
     * The three share methods differ only in event label and platform. Each shares the details
     * link with the title and the source as description, and results go to shareListener.
     */
    private void shareQQ() {
        MobclickAgent.onEvent(this, "EVENT_NEW_DETAIL", "QQ分享");
        UMWeb web = new UMWeb("http://m.news.example/details/" + mNewId);
        web.setTitle(mHomeNewBean.getNewsTitle());//标题
        web.setDescription(mHomeNewBean.getSource());//描述
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ.toSnsPlatform().mPlatform)
                .setCallback(shareListener)
                .share();
    }

    private void shareWechat() {
        MobclickAgent.onEvent(this, "EVENT_NEW_DETAIL", "微信分享");
        UMWeb web = new UMWeb("http://m.news.example/details/" + mNewId);
        web.setTitle(mHomeNewBean.getNewsTitle());//标题
        web.setDescription(mHomeNewBean.getSource());//描述
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                .setCallback(shareListener)
                .share();
    }

    private void shareWxCicle() {
        MobclickAgent.onEvent(this, "EVENT_NEW_DETAIL", "微信朋友圈分享");
        UMWeb web = new UMWeb("http://m.news.example/details/" + mNewId);
        web.setTitle(mHomeNewBean.getNewsTitle());//标题
        web.setDescription(mHomeNewBean.getSource());//描述
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Used by all three share methods; the share SDK reports start, success, failure and cancel
     * through it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
            // Reports share task T0010 with no article id; positive rewards are added through
            // saveAddNum.
            UserBiz.getInstance().completeTask("T0010", "0", "0", "0", new CommonCallback<TaskResultBean>() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onSuccess(TaskResultBean bean) {
                    if (bean.getData() > 0) {
                        UserBiz.getInstance().saveAddNum(bean.getData());
                    }
                }
            });
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消");
        }
    };

    /**
     * Moves the current article to the head of the stored history: it loads the list, drops an
     * earlier entry with the same id, prepends the bean and saves. The loop keeps the last
     * matching index, so with duplicates only that one is removed. Example: stored ids 7, 3, 9
     * with current id 3 become 3, 7, 9.
     */
    private void initFooterNew() {
        String footNewListStr = SPUtils.getInstance().getString("SPF_USER_FOOTER_TIP", "");
        int index = -1;
        if (!TextUtils.isEmpty(footNewListStr)) {
            mFooterNewList.addAll(GsonUtil.json2List(footNewListStr, new TypeToken<List<HomeNewBean.DataBean>>() {
            }));
            for (int i = 0; i < mFooterNewList.size(); i++) {
                if (mFooterNewList.get(i).getNewsId().equals(mNewId)) {
                    index = i;
                }
            }
            if (index != -1) {
                mFooterNewList.remove(index);
            }
        }

        mFooterNewList.add(0, mHomeNewBean);
        SPUtils.getInstance().put("SPF_USER_FOOTER_TIP", GsonUtil.toJson(mFooterNewList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so platform share results can reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_detail;
    }

    /**
     * Puts the bean under the key newBean, which initParams reads back; the bean must be
     * Serializable.
     */
    public static void start(Context context, HomeNewBean.DataBean dataBean) {
        Intent intent = new Intent(context, NewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newBean", dataBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses mToolbar from BaseActivity as the title bar for the immersive status bar.
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
