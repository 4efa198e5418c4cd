/*
 * Hosts the five bottom tabs of the main screen and the navigation entry points reached from it.
 * Tabs 0, 1 and 4 are fragments that are created lazily, cached in tabFragment and swapped by
 * hiding and showing them in one container. Tabs 2 and 3 open other screens instead. The activity
 * registers with the default EventBus in onCreate and unregisters in onDestroy; events of types 1,
 * 2, 3 and 8 refresh the mine fragment, run pending login actions or jump to tab 2. Several to*
 * methods gate on login, running a LoginAction at once or handing it to LoginActivity, and
 * onCreate also starts an app update check.
 */
package com.velbelix.gjyunyingw.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseBottomTabActivity;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.groups.GroupsActivity;
import com.velbelix.gjyunyingw.module.housewifery.HomemakingFragment;
import com.velbelix.gjyunyingw.module.mine.MineFragment;
import com.velbelix.gjyunyingw.module.other.ArticlesActivity;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.module.update.UpdateAppBean;
import com.velbelix.gjyunyingw.module.update.UpdateAppManager;
import com.velbelix.gjyunyingw.module.update.UpdateCallback;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.UpdateAppHttpUtil;
import com.velbelix.gjyunyingw.widgets.BottomTabView;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.mellaza.gjyyw.baoxian.SxkhrActivity;
import com.mellaza.gjyyw.base.LoginAction;
import com.mellaza.gjyyw.base.Navigator;
import com.mellaza.gjyyw.dsj.DsjActivity;
import com.mellaza.gjyyw.home.HomeFragment;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.mellaza.gjyyw.risk.RiskFragment;
import com.mellaza.gjyyw.utils.HijackingPrevent;
import com.mellaza.gjyyw.utils.JwtUtil;
import com.mellaza.gjyyw.video.VideoListFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseBottomTabActivity {

    private MineFragment mineFragment;

    /**
     * Cache indexed by tab position. Entries 0, 1 and 4 are filled lazily by updateFragment, while
     * 2 and 3 stay null because those tabs return before reaching the cache.
     */
    private Fragment[] tabFragment = new Fragment[5];
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime = 0L;
    /**
     * newPosition and oldPosition hold the current and previous shown tab, so updateFragment can
     * choose the slide direction.
     */
    private int newPosition = 0;
    private int oldPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        updateFragment(0);
        getUpdate(this);
    }

    @Override
    protected List<BottomTabView.TabItemView> getTabViews() {
        List<BottomTabView.TabItemView> tabItemViews = new ArrayList<BottomTabView.TabItemView>();
        // List order matters: the position is the index passed to updateFragment, so 2 is 幼教联合 and
        // 3 is 国孕商城, the two tabs that open other screens.
        tabItemViews.add(new BottomTabView.TabItemView(this, "首页", R.color.home_unchecked_color, R.color.home_checked_color, R.drawable.tabbar_home_unselect, R.drawable.tabbar_home_select));
        tabItemViews.add(new BottomTabView.TabItemView(this, "孕婴讲堂", R.color.home_unchecked_color, R.color.home_checked_color, R.drawable.tabbar_pregnant_class_unselect, R.drawable.tabbar_pregnant_class_select));
        tabItemViews.add(new BottomTabView.TabItemView(this, "幼教联合", R.color.home_unchecked_color, R.color.home_checked_color, R.drawable.tabbar_youjiaolianhe_unselect, R.drawable.tabbar_youjiaolianhe_select));
        tabItemViews.add(new BottomTabView.TabItemView(this, "国孕商城", R.color.home_unchecked_color, R.color.home_checked_color, R.drawable.tabbar_market_unselect, R.drawable.tabbar_market_select));
        tabItemViews.add(new BottomTabView.TabItemView(this, "家政服务", R.color.home_unchecked_color, R.color.home_checked_color, R.drawable.tabbar_housekeeping_unselect, R.drawable.tabbar_housekeeping_select));
        return tabItemViews;
    }

    @Override
    protected boolean updateFragment(int index) {

        // Tabs 2 and 3 launch separate screens and return false without touching the positions or
        // the shown fragment.
        if (index == 2) {
            toYouJiao();
            return false;
        }

        if (index == 3) {
            Navigator.toActivity(this, "home/mall");
            return false;
        }

        oldPosition = newPosition;
        newPosition = index;
        // Each fragment is created once and reused; later visits only hide and show it, so its
        // state is kept.
        if (tabFragment[index] == null) {
            tabFragment[index] = createTagFragment(index);
        }
        Fragment fragment = tabFragment[index];
        // createTagFragment returns null for unmapped indexes; then no transaction runs, but true
        // is still returned.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // 实现左右滑动效果
            if (newPosition > oldPosition) {
                transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
            } else if (newPosition < oldPosition) {
                transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
            }
            // Adding only on first show keeps a fragment from being added to the container twice.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fragment_layout, fragment);
            }
            // currentFragment is null before the first switch, so nothing is hidden on start-up.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
                currentFragment.setUserVisibleHint(false);
            }
            transaction.show(fragment).commit();
            currentFragment = fragment;
            currentFragment.setUserVisibleHint(true);
        }
        return true;
    }

    /**
     * Maps a tab index to a new fragment; index 3 and any index outside the listed cases yield
     * null.
     */
    private Fragment createTagFragment(int index) {

        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new VideoListFragment();
            case 2:
                return new RiskFragment();
            case 4:
                return new HomemakingFragment();
        }
        return null;
    }


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because it touches fragments and the tab bar. Type 1 also runs any
     * pending LoginAction through LoginAction.runLoginAction, and type 8 differs from type 2 only
     * by passing true to updateTheme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EBMessageBean messageBean) {

        // 更新主题
        if (messageBean.getType() == 1) {
            if ("isFirst".equals(messageBean.getMessage())) {
                initTheme(true);
            } else {
                initTheme(false);
            }
            // 更新主题
            if (mineFragment != null) {
                mineFragment.updateTheme(false);
            }

            LoginAction.runLoginAction(this);
        }

        // 更新信息
        if (messageBean.getType() == 2) {
            if (mineFragment != null) {
                mineFragment.updateTheme(false);
            }
        }


        if (messageBean.getType() == 3) {
            // Type 3 routes to tab 2, which opens the 幼教 page through toYouJiao rather than a
            // fragment; the tab bar is then moved to position 2 here as well.
            updateFragment(2);

            bottomTabView.updatePosition(2);
        }

        if (messageBean.getType() == 8) {//刷新用户中心
            if (mineFragment != null) {
                mineFragment.updateTheme(true);
            }
        }


    }

    private void initTheme(boolean isFirst) {
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // MineFragment is not one of the tab fragments, so its reference is caught here when it
        // attaches. Until then mineFragment stays null and the event handlers skip it.
        if (fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the default bus would keep
        // delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
        HijackingPrevent.getInstance().removeNotify();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the toast and stores t; a second press at t+1500 gives
        // 1500 ≤ 2000 and finishes, while one at t+2500 shows the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            RxToast.normal("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    public void toGreenPath() {
        Navigator.toActivity(this, "greenpath/main");
    }

    public void toRiskEstimate() {
        Navigator.toActivity(this, "risk/main");
    }

    public void toVodList() {
        // Sets the bar to tab 1 and then shows the matching fragment.
        selectTab(1);
        updateFragment(1);
    }

    public void toHouseKeeping() {
        selectTab(4);
        updateFragment(4);
    }

    public void toShouxikanhuren() {
        SxkhrActivity.start(this);
    }

    public void toMeiliyunma2022() {
        // Both branches build the same page address, carrying a token made from the saved user's
        // mobile number. When the user is not logged in, the work is deferred into a LoginAction
        // handed to LoginActivity.
        if (LoginUtils.isLogin(this, true)) {
            User user = (User) SaveObjectUtils.getObjectFromShare(this,
                    "save_user");
            String url = "https://weixin.partner" +
                    ".example/yxy-beauty-web/pages/index/index?velbelix=" +
                    JwtUtil.createForMeiliyunma(user.getEntity().getUser().getMobile());
            WebviewActivity.start(this, null, url);

        } else {
            LoginActivity.actionStart(this, new LoginAction() {
                @Override
                public void onLogin(Activity activity) {
                    User user = (User) SaveObjectUtils.getObjectFromShare(activity,
                            "save_user");
                    String url = "https://weixin.partner" +
                            ".example/yxy-beauty-web/pages/index/index?velbelix=" +
                            JwtUtil.createForMeiliyunma(user.getEntity().getUser().getMobile());
                    WebviewActivity.start(activity, null, url);
                }
            });
        }

    }

    public void toKepu() {
        ArticlesActivity.actionStart(this, 0);
    }

    public void toExperts() {
        Navigator.toActivity(this, "expert/main");
    }


    public void toTopicsList() {
        GroupsActivity.actionStart(this, 0);
    }

    public void toArticlesList() {
        ArticlesActivity.actionStart(this, 0);
    }

    public void toDsjList() {
        DsjActivity.actionStart(this);
    }

    public void toBaoxian() {
        if (LoginUtils.isLogin(this, true)) {
            Navigator.toActivity(this, "baoxian/home");
        } else {
            LoginActivity.actionStart(this, new LoginAction() {
                @Override
                public void onLogin(Activity activity) {
                    Navigator.toActivity(activity, "baoxian/home");
                }
            });
        }

    }

    public void toYouJiao() {
        // Built once, so the same code runs either immediately for a logged-in user or later
        // through LoginActivity.
        LoginAction action = new LoginAction() {
            @Override
            public void onLogin(Activity activity) {
                User user = LoginUtils.getLoginUser(activity);
                // The nickname goes through Uri.encode because it is pasted into the query after
                // the '#'; the numeric id needs no escaping.
                WebviewActivity.start(activity, "幼教联合行动", "file:///android_asset/youjiao/index.html#payment?userId=" + user.getEntity().getUser().getId() + "&userName=" + Uri.encode(user.getEntity().getUser().getNickname()));
            }
        };

        if (LoginUtils.isLogin(this, true)) {
            action.onLogin(this);
        } else {
            LoginActivity.actionStart(this, action);
        }
    }

    /**
     * link is captured by the anonymous LoginAction, so it must not be reassigned in this method.
     */
    public void toLink(String title, Uri link) {

        LoginAction action = new LoginAction() {
            @Override
            public void onLogin(Activity activity) {
                User user = LoginUtils.getLoginUser(activity);
                long userId = user.getEntity().getUser().getId();
                String userName = user.getEntity().getUser().getNickname();
                // appendQueryParameter encodes each value and keeps any query already on link.
                Uri targetLink = link.buildUpon()
                        .appendQueryParameter("userId", String.valueOf(userId))
                        .appendQueryParameter("userName", userName)
                        .build();
                WebviewActivity.start(activity, title, targetLink.toString());
            }
        };
        if (LoginUtils.isLogin(this, true)) {
            action.onLogin(this);
        } else {
            LoginActivity.actionStart(this, action);
        }

    }

    public void toZscx() {
        Navigator.toActivity(this, "home/zscx");
    }

    public void toYuezihuisuo() {
        Navigator.toActivity(this, "yuezihuisuo");
    }

    /**
     * This entry and the two below all open the housekeeping tab (index 4).
     */
    public void toBaibanyuersao() {
        toHouseKeeping();
    }

    public void toYuesao() {
        toHouseKeeping();
    }

    public void toYuersao() {
        toHouseKeeping();
    }

    public void getUpdate(Activity activity) {
        // Sets the shared OkHttpUtils client before the update check runs, so its requests use the
        // app's configured OkHttp client.
        OkHttpUtils.initClient(RetrofitHelper.getOkHttpClient());
        UpdateAppManager.Builder builder = new UpdateAppManager.Builder();
        //当前Activity
        builder.setActivity(activity);
        //实现httpManager接口的对象
        builder.setHttpManager(new UpdateAppHttpUtil());
        //更新地址
        builder.setUpdateUrl(System.getProperty("server.url", "https://mobile.company.example/") + "app/newVersion/get");
        builder.setTopPic(R.drawable.top_3).setThemeColor(R.color.colorAccent);
        // The update address is the "server.url" system property when set, or a fixed default
        // otherwise, followed by app/newVersion/get.
        UpdateAppManager updateAppManager = builder.build();
        updateAppManager.checkNewApp(new UpdateCallback() {

            //网络请求之前
            @Override
            public void onBefore() {
            }

            //网络请求之后
            @Override
            public void onAfter() {
            }

            //没有新版本
            @Override
            public void noNewApp() {
            }

            @Override
            public void  hasNewApp(UpdateAppBean updateAppBean, UpdateAppManager updateAppManager) {
                // Only the new-version case reacts; the other callbacks are empty, so nothing is
                // shown when there is no update.
                updateAppManager.showDialog();

            }
        });
    }


}
