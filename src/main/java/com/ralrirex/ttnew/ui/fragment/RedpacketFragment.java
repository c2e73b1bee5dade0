/*
 * Shows the user's coin balance and its cash value, a week-long sign-in strip, a new-user task
 * list and the daily task list, and lets the user sign in, withdraw or start a task. refreshData
 * reloads everything; it runs from onResume, from onHiddenChanged when the page is shown again,
 * and from pull-to-refresh. It first paints the balance from the locally cached user, then starts
 * four separate requests, and each callback rebinds only its own section. isTodaySigned, set by
 * the sign-info callback, decides whether the sign button and the day strip call goSign. The
 * reward-video cooldown lives in SPUtils under SPF_CAN_REWARD_VIDEO and SPF_REWARD_TIME: closing a
 * video writes both keys and starts mRunnable, and the daily-row bind clears the cooldown once 20
 * seconds have passed.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.DailyTaskBean;
import com.ralrirex.ttnew.bean.NewUserTaskBean;
import com.ralrirex.ttnew.bean.SignTaskInfoBean;
import com.ralrirex.ttnew.bean.TaskResultBean;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.UserInfoDetailActivity;
import com.ralrirex.ttnew.ui.activity.WithdrawActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.DisplayUtil;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.ralrirex.ttnew.weight.CustomTextView;
import com.ralrirex.ttnew.weight.SignSuccDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RedpacketFragment extends BaseImmersionBarFragment {

    private static final String TAG = "RedpacketFragment";

    /**
     * Each call builds a new fragment with no arguments; all of its data is loaded later by
     * refreshData.
     */
    public static final RedpacketFragment getInstance() {
        RedpacketFragment fragment = new RedpacketFragment();
        return fragment;
    }

    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.id_ct_sign)
    CustomTextView mCtSign;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.id_tv_sign_days)
    TextView mTvSignDays;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Backing list handed to mSignAdapter; getSignInfo clears and refills this same instance, so
     * the adapter's reference stays valid.
     */
    private List<SignTaskInfoBean.DataBean.WeeksBean> mSignTaskList = new ArrayList<>();
    private CommonAdapter mSignAdapter;
    @BindView(R.id.id_rv_newuser_task)
    RecyclerView mRvNewUserTask;
    @BindView(R.id.id_ll_newuser_task)
    LinearLayout mLlNewUserTask;
    private CommonAdapter mNewUserTasksAdapter;
    /**
     * Backing list of mNewUserTasksAdapter, refilled in place by getNewUserTask for the same
     * reason as mSignTaskList.
     */
    private List<NewUserTaskBean.DataBean> mNewUserTaskList = new ArrayList<>();
    private CommonAdapter mDailyTaskAdapter;
    @BindView(R.id.id_ll_task)
    LinearLayout mLlTask;
    @BindView(R.id.id_refrsh_task)
    SmartRefreshLayout mSrfTask;
    /**
     * Stays false until the first sign-info response arrives, so before that a tap on the button
     * or the strip tries to sign.
     */
    private boolean isTodaySigned = false;
    @BindView(R.id.linearContent)
    LinearLayout linearContent;

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        initImmersionBar();
        // The task page only supports pull-to-refresh; nothing is ever appended.
        mSrfTask.setEnableLoadMore(false);
        // Each day cell takes one of three looks: a signed day gets the grey coin, an unsigned 4th
        // or 7th day (positions 3 and 6) gets the gift background with larger text and 8dp top
        // padding, and any other unsigned day gets the coin. Every branch sets background, color,
        // padding and size, because holders are recycled and a cell reused from another look would
        // otherwise keep that look's padding or text size.
        mSignAdapter = new CommonAdapter<SignTaskInfoBean.DataBean.WeeksBean>(mContext, R.layout.rv_item_sign, mSignTaskList) {
            @Override
            protected void convert(ViewHolder holder, SignTaskInfoBean.DataBean.WeeksBean weeksBean, final int position) {
                LinearLayout top = holder.getView(R.id.linear_title_item);
                TextView tvNum = holder.getView(R.id.tv_num_item);
                if (weeksBean.isIsSignin()) {
                    tvNum.setBackgroundResource(R.drawable.icon_sign_gary_coin_bg);
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.cF8F8F9));
                    tvNum.setPadding(0, DisplayUtil.dip2px(mContext, 0), 0, 0);
                    tvNum.setTextSize(12);
                } else {
                    if (position == 3 || position == 6) {
                        tvNum.setBackgroundResource(R.drawable.libao);
                        tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.cfbe076));
                        tvNum.setPadding(0, DisplayUtil.dip2px(mContext, 8), 0, 0);
                        tvNum.setTextSize(13);
                    } else {
                        tvNum.setBackgroundResource(R.drawable.jinbi);
                        tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.cCD781E));
                        tvNum.setPadding(0, DisplayUtil.dip2px(mContext, 0), 0, 0);
                        tvNum.setTextSize(12);
                    }

                }
                tvNum.setText("" + weeksBean.getBeans());
                // The label is 1-based: position 0 shows "1天".
                holder.setText(R.id.id_tv_index, (position + 1) + "天");
            }
        };
        rvSign.setAdapter(mSignAdapter);
        mSignAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping any day signs for today, not the day tapped; like the sign button, it
                // needs a logged-in user.
                if (UserBiz.getInstance().getUserInfo() == null)
                    WxLoginActivity.start(mContext);
                else if (!isTodaySigned)
                    goSign();
                else
                    ToastUtils.showShort("今日已经签到！");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // New-user rows share the daily-task row layout but have no video countdown, and the
        // reward icon stays visible even when the reward text is empty.
        mNewUserTasksAdapter = new CommonAdapter<NewUserTaskBean.DataBean>(mContext, R.layout.rv_item_daily_task, mNewUserTaskList) {
            @Override
            protected void convert(ViewHolder holder, final NewUserTaskBean.DataBean tasks, int position) {
                holder.setText(R.id.id_tv_task_desc, tasks.getShowDesc());
                final TextView tvGo = holder.getView(R.id.id_tv_go);
                // Keywords are tested in order and the first match wins, so a name containing both
                // 分享 and 阅读 gets the share label; names with none of them get the generic label.
                if (tasks.getTaskName().contains("分享")) {
                    tvGo.setText("去分享");
                } else if (tasks.getTaskName().contains("阅读")) {
                    tvGo.setText("去阅读");
                } else if (tasks.getTaskName().contains("绑定")) {
                    tvGo.setText("去绑定");
                } else if (tasks.getTaskName().contains("观看")) {
                    tvGo.setText("去观看");
                } else {
                    tvGo.setText("去完成");
                }
                tvGo.setBackgroundResource(R.drawable.kaishixuexi);
                // A task counts as done only when its count has reached a non-zero limit: 3/3 is
                // done, while 0/0 means there is no counter and it is never marked done.
                if (tasks.getAlreadyNumber() == tasks.getUpperNumber() && tasks.getUpperNumber() != 0) {
                    tvGo.setText("已完成");
                    tvGo.setBackgroundResource(R.drawable.icon_completed);
                }
                TextView tvTaskName = holder.getView(R.id.tv_taskname);
                if (tasks.getUpperNumber() == 0) {
                    tvTaskName.setText(tasks.getTaskName());
                } else {
                    // With name "阅读", 2 done and a limit of 5, the text is "阅读(2/5)" and the span
                    // covers only the characters between "(" and "/", so only "2" turns red.
                    String tempTaskname = "" + tasks.getTaskName() + "(" + tasks.getAlreadyNumber() + "/" + tasks.getUpperNumber() + ")";
                    SpannableString sp = new SpannableString(tempTaskname);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF5255"));
                    sp.setSpan(span1, tempTaskname.indexOf("(") + 1, tempTaskname.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTaskName.setText(sp);
                }
                ImageView image = holder.getView(R.id.img_jindou);
                TextView tvAddNum = holder.getView(R.id.id_tv_add_num);
                // An icon type of 0 shows the bean icon; every other value shows the red-packet
                // icon.
                if (tasks.getIconType() == 0){
                    image.setBackgroundResource(R.drawable.jindou);
                }else {
                    image.setBackgroundResource(R.drawable.icon_task_red_packet);
                }
                tvAddNum.setText(tasks.getBeansText());
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same done test as the label above, so a completed row ignores
                        // taps.
                        if (!(tasks.getAlreadyNumber() == tasks.getUpperNumber() && tasks.getUpperNumber() != 0)) {
                            taskJump(tasks.getJumpType(),tasks.getTaskCode());
                        }
                    }
                });
            }

        };
        mRvNewUserTask.setAdapter(mNewUserTasksAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();

        // If a video cooldown was still running when the page was left, the ticker restarts here
        // so the countdown keeps moving; the first rebind comes after one second.
        if (!SPUtils.getInstance().getBoolean("SPF_CAN_REWARD_VIDEO", true)) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ticker rests while the page is paused; onResume starts it again.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        //先用本地数据刷新UI
        setUserInfo();
        //从服务器刷新一下
        getUserInfoFromNet();
        getSignInfo();
        getDailyTask();
        // These requests finish in any order, and only the new-user task callback stops the
        // pull-to-refresh spinner.
        getNewUserTask();
    }

    /**
     * 从网络获取用户信息，并刷新界面
     */
    private void getUserInfoFromNet() {
        // A network refresh happens only for a logged-in user; a logged-out user keeps the sample
        // values that setUserInfo has already painted.
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        if (userInfo != null) {
            UserBiz.getInstance().getUserInfo(new CommonCallback<UserInfoBean>() {
                @Override
                public void onError(Exception e) {
                    setUserInfo();
                }

                @Override
                public void onSuccess(UserInfoBean bean) {
                    // The cache is overwritten only when the server reports success, but the view
                    // is repainted either way, and onError repaints from the unchanged cache as
                    // well.
                    if (bean != null && bean.isCode()) {
                        UserBiz.getInstance().savaUserInfo(bean);
                    }
                    setUserInfo();
                }
            }, userInfo.getData().getMemberId() + "");
        }
    }

    private void setUserInfo() {
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        if (userInfo != null) {
            // Cash equals beans times ratioValue, shown with two decimals: 12345 beans at a ratio
            // of 0.0001 give 1.2345, which is shown as "1.23".
            double temp = userInfo.getData().getBeans() * userInfo.getData().getRatioValue();
            DecimalFormat df = new DecimalFormat("0.00");
            tvMoney.setText(df.format(temp));
            tvYue.setText("账户余额：" + userInfo.getData().getBeans() + "金币");
        } else {
            // With no logged-in user, fixed sample figures are shown instead of a real balance.
            tvMoney.setText("9.99");
            tvYue.setText("账户余额：99000金币");
        }
    }

    private void getNewUserTask() {
        UserBiz.getInstance().getNewUserTask(new CommonCallback<NewUserTaskBean>() {
            @Override
            public void onError(Exception e) {
                if (mSrfTask != null)
                    mSrfTask.finishRefresh();
            }

            @Override
            public void onSuccess(NewUserTaskBean bean) {
                if (bean != null && bean.isCode()) {
                    // The section appears only when the server returns at least one task; an empty
                    // list or a failed response hides it.
                    if (bean.getData().size() > 0) {
                        mNewUserTaskList.clear();
                        mNewUserTaskList.addAll(bean.getData());
                        mNewUserTasksAdapter.notifyDataSetChanged();
                        mLlNewUserTask.setVisibility(View.VISIBLE);
                    } else {
                        mLlNewUserTask.setVisibility(View.GONE);
                    }
                } else {
                    mLlNewUserTask.setVisibility(View.GONE);
                }
                // The null check lets a response that arrives after the view binding is gone skip
                // the spinner call.
                if (mSrfTask != null)
                    mSrfTask.finishRefresh();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when the host shows or hides this fragment, so switching back to
        // this tab reloads the data just like onResume does.
        if (!hidden) {
            refreshData();
        }
    }

    private void getSignInfo() {
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        // A logged-out user is sent as member -1, so the strip still loads and can be shown before
        // login.
        int memberId = -1;
        if (userInfo != null)
            memberId = userInfo.getData().getMemberId();
        UserBiz.getInstance().getWeekTaskInfo(memberId, new CommonCallback<SignTaskInfoBean>() {
            @Override
            public void onSuccess(SignTaskInfoBean bean) {
                if (bean == null || !bean.isCode()) {
                    return;
                }
                mSignTaskList.clear();
                mSignTaskList.addAll(bean.getData().getWeeks());
                // The flag is updated before the rebind and before the button is restyled below,
                // so taps made after this callback use the new state.
                isTodaySigned = bean.getData().isTodaySignin();
                mSignAdapter.notifyDataSetChanged();
                // Counts every signed day in the returned list, wherever it falls: days 1, 2 and 4
                // signed give 3. The count is also written to SPF_SIGN_COUNT.
                int signCount = 0;
                for (int i = 0; i < bean.getData().getWeeks().size(); i++) {
                    if (bean.getData().getWeeks().get(i).isIsSignin())
                        signCount++;
                }
                mTvSignDays.setText("已连续签到" + signCount + "天");
                SPUtils.getInstance().put("SPF_SIGN_COUNT", signCount);
                if (isTodaySigned) {
                    mCtSign.setText("已签到");
                    mCtSign.setSolidColor(ContextCompat.getColor(mContext, R.color.c8E8E8E));
                } else {
                    mCtSign.setText("签到领现金");
                    mCtSign.setSolidColor(ContextCompat.getColor(mContext, R.color.cFE4543));
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @OnClick({R.id.id_ct_sign, R.id.tv_gotixian})
    public void OnClick(View view) {
        // Both buttons require login, so the check comes before the switch and sends logged-out
        // users to WeChat login.
        if (UserBiz.getInstance().getUserInfo() == null) {
            WxLoginActivity.start(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.id_ct_sign:
                // Once today is signed, the button does nothing; the day strip shows a toast in
                // that case instead.
                if (!isTodaySigned)
                    goSign();
                break;
            case R.id.tv_gotixian:
                WithdrawActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "EVENT_TASK", "提现兑换");
                break;
        }
    }

    private void goSign() {
        // The analytics event is sent before the request, so it is counted even if the sign-in
        // then fails.
        MobclickAgent.onEvent(mContext, "EVENT_TASK", "T0005");
        UserBiz.getInstance().completeTask("T0005", "0", "0", "0", new CommonCallback<TaskResultBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(TaskResultBean bean) {
                if (bean != null && bean.isCode()) {
                    // After a successful sign-in the dialog shows the reward, then the strip and
                    // the balance are reloaded; the strip reload sets isTodaySigned and greys out
                    // the button. Only a positive reward is passed to saveAddNum.
                    SignSuccDialog dialog = new SignSuccDialog(mContext);
                    dialog.show();
                    dialog.setRewardNum(bean.getData());
                    dialog.setTitle("签到成功");
                    getSignInfo();
                    getUserInfoFromNet();
                    if (bean.getData() > 0) {
                        UserBiz.getInstance().saveAddNum(bean.getData());
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the whole daily section on each successful response: it finds the group named 每日任务,
     * inflates one list view for it, keeps only the tasks whose category day matches that group's
     * key, and binds them with a new adapter.
     */
    private void getDailyTask() {
        UserBiz.getInstance().getDaliyTask(new CommonCallback<DailyTaskBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(DailyTaskBean bean) {
                if (bean != null && bean.isCode()) {
                    // Old views are removed first so that repeated refreshes replace the list
                    // instead of stacking copies of it.
                    mLlTask.removeAllViews();

                    DailyTaskBean.DataBean.DistsBean mDistsBean = null;
                    //寻找到每日任务Key
                    for (int i = 0; i < bean.getData().getDists().size(); i++) {
                        DailyTaskBean.DataBean.DistsBean item = bean.getData().getDists().get(i);
                        // The loop does not stop at the first match, so if several groups share
                        // this name, the last one wins.
                        if (item.getDistName().equals("每日任务")) {
                            mDistsBean = item;
                        }
                    }
                    //创建任务列表
                    final View taskView = LayoutInflater.from(mContext).inflate(R.layout.item_task_list_layout, null);
                    TextView tvName = taskView.findViewById(R.id.id_tv_name);
                    tvName.setText(mDistsBean.getDistName());
                    List<DailyTaskBean.DataBean.TasksBean> mTask = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getTasks().size(); i++) {
                        DailyTaskBean.DataBean.TasksBean temp = bean.getData().getTasks().get(i);
                        // The group key is a numeric string: key "1" keeps only tasks whose
                        // category day is 1.
                        if (Integer.parseInt(mDistsBean.getDistKey()) == temp.getCategoryDay())
                            mTask.add(temp);
                    }

                    RecyclerView mRvData = taskView.findViewById(R.id.id_rv_data);
                    // mDailyTaskAdapter is replaced on every response, so the ticker and the
                    // video-close callback always rebind the newest list.
                    mDailyTaskAdapter = new CommonAdapter<DailyTaskBean.DataBean.TasksBean>(mContext, R.layout.rv_item_daily_task, mTask) {
                        @Override
                        protected void convert(ViewHolder holder, final DailyTaskBean.DataBean.TasksBean tasks, int position) {
                            TextView tvTaskName = holder.getView(R.id.tv_taskname);
                            if (tasks.getUpperNumber() == 0) {
                                tvTaskName.setText(tasks.getTaskName());
                            } else {
                                String tempTaskname = "" + tasks.getTaskName() + "(" + tasks.getAlreadyNumber() + "/" + tasks.getUpperNumber() + ")";
                                SpannableString sp = new SpannableString(tempTaskname);
                                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF5255"));
                                sp.setSpan(span1, tempTaskname.indexOf("(") + 1, tempTaskname.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvTaskName.setText(sp);
                            }
                            ImageView image = holder.getView(R.id.img_jindou);

                            TextView tvAddNum = holder.getView(R.id.id_tv_add_num);

                            if (tasks.getIconType() == 0) {
                                image.setBackgroundResource(R.drawable.jindou);
                            } else{
                                image.setBackgroundResource(R.drawable.icon_task_red_packet);
                            }
                            // A task with no reward text hides its icon entirely, rather than
                            // showing an icon with no amount next to it.
                            if (TextUtils.isEmpty(tasks.getBeansText())) {
                                image.setVisibility(View.GONE);
                            } else {
                                image.setVisibility(View.VISIBLE);
                            }
                            tvAddNum.setText(tasks.getBeansText());
                            holder.setText(R.id.id_tv_task_desc, tasks.getShowDesc());

                            final TextView tvGo = holder.getView(R.id.id_tv_go);
                            if (tasks.getTaskName().contains("分享")) {
                                tvGo.setText("去分享");
                            } else if (tasks.getTaskName().contains("阅读")) {
                                tvGo.setText("去阅读");
                            } else if (tasks.getTaskName().contains("绑定")) {
                                tvGo.setText("去绑定");
                            } else if (tasks.getTaskName().contains("观看")) {
                                tvGo.setText("去观看");
                            } else {
                                tvGo.setText("去完成");
                            }


                            // Only task 8 shows the countdown, and only while the cooldown flag is
                            // false. Elapsed whole seconds are truncated: closing the video 7 s
                            // ago gives "13S", and 19.9 s gives 19, shown as "1S". A missing
                            // timestamp defaults to now, which shows "20S". At 20 s or more the
                            // flag is reset and the ticker is removed, so this bind is what ends
                            // the cooldown.
                            if (!SPUtils.getInstance().getBoolean("SPF_CAN_REWARD_VIDEO", true) && tasks.getTaskId() == 8) {
                                //观看视频任务特殊处理
                                long startTime = SPUtils.getInstance().getLong("SPF_REWARD_TIME", new Date().getTime());
                                long now = new Date().getTime();
                                long temp = (now - startTime) / 1000;
                                if (temp >= 20) {
                                    tvGo.setBackgroundResource(R.drawable.kaishixuexi);
                                    tvGo.setText("去观看");
                                    SPUtils.getInstance().put("SPF_CAN_REWARD_VIDEO", true);
                                    mHandler.removeCallbacks(mRunnable);
                                } else {
                                    tvGo.setBackgroundResource(R.drawable.icon_task_unclick);
                                    tvGo.setText((20 - temp) + "S");
                                }
                            } else {
                                tvGo.setBackgroundResource(R.drawable.kaishixuexi);
                            }
                            // The done test runs last, so a completed task shows 已完成 even over a
                            // running countdown.
                            if (tasks.getAlreadyNumber() == tasks.getUpperNumber() && tasks.getUpperNumber() != 0) {
                                tvGo.setText("已完成");
                                tvGo.setBackgroundResource(R.drawable.icon_completed);
                            }
                            tvGo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!(tasks.getAlreadyNumber() == tasks.getUpperNumber() && tasks.getUpperNumber() != 0)) {
                                        boolean canVideo = SPUtils.getInstance().getBoolean("SPF_CAN_REWARD_VIDEO", true);
                                        // During the cooldown, a tap on task 8 does nothing; every
                                        // other unfinished task jumps straight away.
                                        if (tasks.getTaskId() == 8) {
                                            //观看视频任务
                                            if (canVideo)//如果时间到了就观看
                                                taskJump(tasks.getJumpType(),tasks.getTaskCode());
                                        } else
                                            taskJump(tasks.getJumpType(),tasks.getTaskCode());
                                    }
                                }
                            });
                        }
                    };
                    mRvData.setAdapter(mDailyTaskAdapter);
                    mLlTask.addView(taskView);
                }
            }
        });
    }

    /**
     * The analytics event is sent before the login check, so taps by logged-out users are counted
     * too. Jump type 1 opens the news tab and requires the host to be MainActivity, 2 plays a
     * reward video, 5 opens the user detail page, and any other value does nothing.
     */
    private void taskJump(int jumpType, String taskCode) {
        MobclickAgent.onEvent(mContext, "EVENT_TASK", taskCode);
        if (UserBiz.getInstance().getUserInfo() == null) {
            WxLoginActivity.start(mContext);
            return;
        }
        switch (jumpType) {
            case 1:
                //去阅读
                ((MainActivity) mContext).goNewsPage();
                break;
            case 2:
                //观看视频
                CsjAdBiz.getInstance(mContext).setRewardVideoListener(new CsjAdBiz.OnVideoAdListener() {
                    @Override
                    public void onVideoComplete() {
                        UserBiz.getInstance().taskUserViewVideo();
                    }

                    @Override
                    public void onVideoClose() {
                        SPUtils.getInstance().put("SPF_REWARD_TIME", new Date().getTime());
                        SPUtils.getInstance().put("SPF_CAN_REWARD_VIDEO", false);
                        mDailyTaskAdapter.notifyDataSetChanged();
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                });
                CsjAdBiz.getInstance(mContext).showRewardVideo(getActivity());
                break;
            case 5:
                UserInfoDetailActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * This reposts itself every second with no end of its own. The removeCallbacks call in the
     * daily-task bind stops it when the 20 s have passed, and onPause stops it until onResume.
     * Each tick rebinds the daily rows, and that rebind is what moves the countdown forward.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            //每日任务列表可能尚未加载
            if (mDailyTaskAdapter != null)
                mDailyTaskAdapter.notifyDataSetChanged();
            mHandler.postDelayed(mRunnable, 1000);
        }
    };
    /**
     * Only postDelayed and removeCallbacks are used on this handler; handleMessage adds nothing.
     * The no-argument constructor binds it to the Looper of the thread that creates the fragment,
     * and mRunnable runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initEvents() {
        // Pull-to-refresh reloads every section; the spinner is stopped by the new-user task
        // callback.
        mSrfTask.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base fragment; the @BindView fields above refer to views in it.
        return R.layout.frag_redpacket;
    }

    /**
     * Called from initViews; it sets dark status-bar text and the primary color for the navigation
     * bar while this page is shown.
     */
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)  //状态栏字体是深色
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

}
