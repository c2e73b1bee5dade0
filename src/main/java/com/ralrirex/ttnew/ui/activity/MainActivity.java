/*
 * Runs the app's main screen. It loads three fragments into one container, logs in again from a
 * stored token, preloads ads and checks for an app update. Once privacy consent is given, it
 * chooses between the new-user reward dialog and the weekly sign dialog. getNewTask makes that
 * choice: it fetches the new-user task list, sets the shared isFinsh flag, and calls
 * showNewUserDialog or showSignDialog. When the reward dialog sends a logged-out user to
 * WxLoginActivity, the result returns through onActivityResult into getNewTask again. Tab clicks,
 * goNewsPage and goTaskPage switch fragments by index and repaint the bottom bar through
 * updateBottomUI.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.ApkUpdateBean;
import com.ralrirex.ttnew.bean.NewUserTaskBean;
import com.ralrirex.ttnew.bean.SignTaskInfoBean;
import com.ralrirex.ttnew.bean.TaskResultBean;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.bean.UserTokenBean;
import com.ralrirex.ttnew.biz.AppBiz;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.fragment.HomeFragment;
import com.ralrirex.ttnew.ui.fragment.MeFragment;
import com.ralrirex.ttnew.ui.fragment.RedpacketFragment;
import com.ralrirex.ttnew.utils.AppUtils;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.FragmentManagerHelper;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.LogUtils;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.AgreeDialog;
import com.ralrirex.ttnew.weight.NewUserRewardDialog;
import com.ralrirex.ttnew.weight.NewUserRewardSuccessDialog;
import com.ralrirex.ttnew.weight.OldUserRewardDialog;
import com.ralrirex.ttnew.weight.SignDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts two tabs in R.id.id_fl_content: index 0 is home and index 1 is me. The same index is
 * shared by mFragments, both icon arrays and the children of linearBottom. Index 2 is the task
 * page, which has no tab: goTaskPage shows it with neither tab highlighted.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    /**
     * Row of tab views; updateBottomUI expects each child to be a ViewGroup with its icon at child
     * 0 and an optional label at child 1.
     */
    @BindView(R.id.id_ll)
    LinearLayout linearBottom;
    private FragmentManagerHelper mFragmentManagerHelper;
    /**
     * Filled in initParams in index order: 0 HomeFragment, 1 MeFragment, 2 RedpacketFragment.
     * switchFragment receives these same indexes.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Each array has two entries, indexed by tab position; updateBottomUI reads one entry for each
     * child of linearBottom.
     */
    private int[] mIconSelectIds = {R.drawable.tab_home_selected, R.drawable.tab_me_select};
    private int[] mIconUnselectIds = {R.drawable.tab_home_unselect, R.drawable.tab_me_unselect};

    /**
     * Built once in showNewUserDialog and never set back to null in this class, so later calls
     * reuse the same instance.
     */
    private NewUserRewardDialog mNewUserRewardDialog;
    private OldUserRewardDialog mOldUserRewardDialog;
    /**
     * Holds the last good task list from getNewTask; the only thing read from it is whether a
     * T0001 entry is present.
     */
    private List<NewUserTaskBean.DataBean> mNewUserTaskList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {

        // Every fragment is handed to the helper before the first switch, so index 0 shows home at
        // start; updateBottomUI is not called here.
        mFragmentManagerHelper = new FragmentManagerHelper(getSupportFragmentManager(), R.id.id_fl_content);
        mFragments.add(HomeFragment.getInstance());
        mFragments.add(MeFragment.getInstance());
        mFragments.add(RedpacketFragment.getInstance());
        mFragmentManagerHelper.addAll(mFragments);
        mFragmentManagerHelper.switchFragment(0);

        // Starts login from a stored token. getNewTask later checks the user info that this login
        // stores, but nothing here makes getToken's callbacks finish before that check.
        getToken();

        //预加载激励视频
        CsjAdBiz.getInstance(this).loadRewardVideo(false);
        CsjAdBiz.getInstance(this).loadListAd();
        CsjAdBiz.getInstance(this).loadDialogExpressAd(null,false);

        //检查更新
        AppBiz.getInstance().checkUpdate(new CommonCallback<ApkUpdateBean>() {
            @Override
            public void onSuccess(ApkUpdateBean bean) {
                // An update is offered only when the response is good and the served version code
                // is greater than the installed one, e.g. installed 12 and served 13 calls
                // updateApk, while 13 against 13 does nothing.
                if(bean != null && bean.isCode()){
                    if (AppUtils.getAPPVersionCode() < bean.getData().getVersionCode()) {
                        //有新版本
                        AppBiz.getInstance().updateApk(MainActivity.this,bean);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });


        // Without a stored agreement, the consent dialog must be answered first: refusing closes
        // the activity and agreeing runs getNewTask. When the flag is already true, getNewTask
        // runs at once.
        boolean isAgree = SPUtils.getInstance().getBoolean("spf_privacy", false);
        if (!isAgree) {
            AgreeDialog dialog = new AgreeDialog(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
            dialog.setOnBtnClickListener(new AgreeDialog.OnBtnClickListener() {
                @Override
                public void clickNoBtn() {
                    finish();
                }

                @Override
                public void clickAgreeBtn() {
                    getNewTask();
                }
            });
            dialog.show();
        } else {
            getNewTask();
        }
    }

    /**
     * 对于新用户，登陆后去看原始福利页面，并领取
     */
    private void showNewUserDialog() {
        // Only the first call builds and shows the dialog; later calls leave its visibility as it
        // is and only replace the click listener below.
        if (mNewUserRewardDialog == null) {
            mNewUserRewardDialog = new NewUserRewardDialog(this);
            mNewUserRewardDialog.show();
        }
        mNewUserRewardDialog.setOnClickBtnListener(new NewUserRewardDialog.OnClickBtnListener() {
            @Override
            public void clickGetReward() {
                // A successful login calls getNewTask in onActivityResult, which can reopen this
                // dialog.
                if (UserBiz.getInstance().getUserInfo() == null) {//未登录
                    Intent intent = new Intent(MainActivity.this, WxLoginActivity.class);
                    startActivityForResult(intent, WxLoginActivity.WX_LOGIN_REQUEST_CODE);
                } else {//登录了
                    // The listener is installed before showRewardVideo is called, so it is already
                    // in place when the video plays.
                    CsjAdBiz.getInstance(MainActivity.this).setRewardVideoListener(new CsjAdBiz.OnVideoAdListener() {
                        @Override
                        public void onVideoComplete() {

                            // Set to true as soon as the video completes, before the server has
                            // answered the task report.
                            isFinsh  = true;

                            // Reports the T0001 task; a positive data value is saved through
                            // saveAddNum, while zero or less saves nothing.
                            UserBiz.getInstance().completeTask("T0001", "0", "0", "0", new CommonCallback<TaskResultBean>() {
                                @Override
                                public void onSuccess(TaskResultBean bean) {

                                    if (bean.getData() > 0) {
                                        //金币发出去了
                                        UserBiz.getInstance().saveAddNum(bean.getData());

                                    }

                                    // The dialog was already dismissed right after
                                    // showRewardVideo; this call repeats the dismiss once the task
                                    // report succeeds.
                                    if (mNewUserRewardDialog != null) {
                                        mNewUserRewardDialog.dismiss();
                                    }
                                    isFinsh  = true;
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });

                        }

                        @Override
                        public void onVideoClose() {

                            // Shown whenever the video closes, without checking isFinsh or whether
                            // completeTask succeeded.
                            NewUserRewardSuccessDialog dialog = new NewUserRewardSuccessDialog(MainActivity.this);
                            dialog.show();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {

                                }
                            });

                        }
                    });

                    //展示激励视频
                    CsjAdBiz.getInstance(MainActivity.this).showRewardVideo(MainActivity.this);
                    //将弹窗关闭
                    if (mNewUserRewardDialog != null) {
                        mNewUserRewardDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login screen's success result triggers a new task check; any other request or
        // result code is ignored.
        if (requestCode == WxLoginActivity.WX_LOGIN_REQUEST_CODE && resultCode == WxLoginActivity.WX_LOGIN_RESULT_CODE) {
            //登陆成功，获取新手任务
            LogUtils.i(TAG, "login-onActivityResult");
            getNewTask();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取新手任务
     */
    private void getNewTask() {
        UserBiz.getInstance().getNewUserTask(new CommonCallback<NewUserTaskBean>() {
            @Override
            public void onSuccess(NewUserTaskBean bean) {
                // A good answer replaces mNewUserTaskList; a null or failed response keeps the old
                // contents.
                if (bean != null && bean.isCode()) {
                    // Clearing before addAll replaces the list instead of appending to it, so a
                    // repeat call after login does not double the entries.
                    mNewUserTaskList.clear();
                    mNewUserTaskList.addAll(bean.getData());
                    // Reset to true before the scan, so only a T0001 entry can make it false, e.g.
                    // a list of T0002 and T0003 leaves it true, while one holding T0001 makes it
                    // false.
                    isFinsh = true;

                    for (int i = 0; i <mNewUserTaskList.size() ; i++) {
                        // A listed T0001 marks the reward as pending; without it the reward has
                        // been claimed, e.g. by the member who has just logged in.
                        if (mNewUserTaskList.get(i).getTaskCode().equals("T0001")){
                            isFinsh = false;
                        }
                    }

                }
                // The dialog shows when T0001 is pending or no user info is held; otherwise the
                // week's sign dialog is offered.
                if (!isFinsh || UserBiz.getInstance().getUserInfo() == null) {
                    //新人福利没有领取-未登录
                    showNewUserDialog();
                } else {
                    showSignDialog();
                }

            }

            @Override
            public void onError(Exception e) {
                // A failed request falls back to the new-user dialog, whatever the login state.
                showNewUserDialog();
            }
        });
    }

    /**
     * Shared by getNewTask and the video callbacks: false means the T0001 reward is still pending.
     * Each good task response overwrites the starting value of true.
     */
    boolean isFinsh = true;


    /**
     * 本周签到情况
     */
    private void showSignDialog() {
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        // -1 is sent when no user info is held, so the weekly query still runs for a user who is
        // not logged in.
        int memberId = -1;
        if (userInfo != null){
            memberId = userInfo.getData().getMemberId();
        }
        UserBiz.getInstance().getWeekTaskInfo(memberId, new CommonCallback<SignTaskInfoBean>() {
            @Override
            public void onSuccess(SignTaskInfoBean bean) {
                // The dialog appears only when a good answer says today is not yet signed in.
                if (bean != null && bean.isCode() && !bean.getData().isTodaySignin()){
                    SignDialog dialog = new SignDialog(MainActivity.this,bean);
                    dialog.show();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Only the home and me tabs are clickable; each one switches the fragment and repaints the bar
     * with the same index.
     */
    @OnClick({R.id.id_ll_home, R.id.id_ll_me})
    void OnClick(View view){
        switch (view.getId()){
            case R.id.id_ll_home:
                mFragmentManagerHelper.switchFragment(0);
                updateBottomUI(0);
                break;
            case R.id.id_ll_me:
                mFragmentManagerHelper.switchFragment(1);
                updateBottomUI(1);
                break;
        }
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,MainActivity.class));
    }


    /**
     * 用户登陆
     */
    private void getToken() {
        // The token is read from SPF_USER_TOKEN_KEY, but the login response is saved under
        // SPF_USER_TOKEN, a different key. Nothing is done when no token is stored.
        String token = SPUtils.getInstance().getString("SPF_USER_TOKEN_KEY", "");
        LogUtils.i(TAG, token);
        if (!TextUtils.isEmpty(token)) {
            UserBiz.getInstance().userLogin(new CommonCallback<UserTokenBean>() {
                @Override
                public void onSuccess(UserTokenBean bean) {
                    if (bean != null && bean.isCode()) {
                        //保存token信息
                        SPUtils.getInstance().put("SPF_USER_TOKEN", GsonUtil.toJson(bean));
                        // User info is fetched only after login succeeds, using the member id from
                        // the login response converted to a string.
                        UserBiz.getInstance().getUserInfo(new CommonCallback<UserInfoBean>() {
                            @Override
                            public void onSuccess(UserInfoBean bean) {
                                if (bean != null && bean.isCode()) {
                                    //保存用户信息
                                    UserBiz.getInstance().savaUserInfo(bean);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                            }
                        }, bean.getData().getMemberId() + "");
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            }, token);
        }
    }


    /**
     * 切换底部菜单的选中状态
     */
    private void updateBottomUI(int position) {
        // Every child is repainted, e.g. with two children, position 1 gives child 0 its
        // unselected icon and child 1 its selected icon, while position 2 matches no child.
        for (int i = 0, count = linearBottom.getChildCount(); i < count; i++) {
            ViewGroup tabView = (ViewGroup) linearBottom.getChildAt(i);
            ImageView imageView = (ImageView) tabView.getChildAt(0);
            // getChildAt returns null when a tab has fewer than two children, which is why the
            // label is null-checked below.
            TextView textView = (TextView) tabView.getChildAt(1);
            if (position == i) {
                imageView.setImageResource(mIconSelectIds[i]);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.tab_select_color));
                }
            } else {
                imageView.setImageResource(mIconUnselectIds[i]);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.tab_unselect_color));
                }
            }
        }
    }

    /**
     * Has the same effect as tapping the home tab, and can be called from outside this activity.
     */
    public void goNewsPage() {
        mFragmentManagerHelper.switchFragment(0);
        updateBottomUI(0);
    }

    public void goTaskPage() {
        mFragmentManagerHelper.switchFragment(2);
        updateBottomUI(2);
    }
}
