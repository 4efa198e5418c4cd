/*
 * Shows the current user's abnormal rhythm records in a dialog list that grows a page at a time.
 * loadWarns re-reads the user's records off the main thread and replaces allWarns. On completion
 * it posts message 1 to the handler, which resets the shown list and shows the first page.
 * shownWarns holds the first shownCount entries of allWarns, and the scroll listener appends the
 * next page when the list cannot scroll further. Pull-to-refresh repeats the whole load. loadWarns
 * makes the dialog non-cancellable, and appendNextPage restores that when it ends a
 * pull-to-refresh.
 */
package com.cynenix.mirhythm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.activity.ECGMeasureActivity;
import com.cynenix.mirhythm.util.ClickGuard;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.ScreenUtils2;
import com.cynenix.mirhythm.wsoperate.MeasurePresenter;
import com.cynenix.mirhythm.greendao.AbNormalRhythm;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.view.adapter.MyLinearLayoutManager;
import com.cynenix.mirhythm.view.adapter.DividerItemDecoration2;
import com.cynenix.mirhythm.view.adapter.AbnormalRhythmAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 展示异常心率列表Fragment
 * 每次加载列表时，都从数据库中查询最新的所有异常，通过RecyclerView能否继续向下滑动判断用户是否到底部
 *
 */

public class WarnListFragment extends DialogFragment {
    private static int SCROLL_DIRECTION_UP = -1;
    private static int SCROLL_DIRECTION_DOWN = 1;
    private static int PAGE_SIZE = 50;//每次展示的消息条数
    /**
     * The host must be an ECGMeasureActivity, because onAttach casts to it.
     */
    private ECGMeasureActivity activity;
    private ScreenUtils2 dialogHelper;
    private MeasurePresenter warnListModel;
    private Toolbar toolbar;//展示整个列表的toolbar
    private TextView countText;//当前有多少条异常信息
    private SwipeMenuRecyclerView recyclerView;
    private AbnormalRhythmAdapter warnAdapter;//用于展示异常信息的列表适配器
    /**
     * 下拉刷新控件,添加刷新时的事件监听
     */
    private SwipeRefreshLayout refreshLayout;
    private DBHelper dbHelper;
    private User user;//当前用户
    private ProgressBar loadingBar;//加载提示
    /**
     * Size of allWarns just before a reload, used to report how many records the reload added.
     */
    private int countAtRefresh;//刷新的时候的异常心率条数
    private String address;//设备的address
    /**
     * Example with 120 records: 50 after the first page, 100 after the next, then capped at 120.
     */
    private int shownCount;//当前应显示的条数，每次增加PAGE_SIZE条
    /**
     * Set before the first load so the next onScrolled callback is ignored; every callback clears
     * it again.
     */
    private boolean skipNextScroll;//设置跳过下一次滑动事件的回调
    private List<AbNormalRhythm> allWarns = new ArrayList<>();//从数据库中读出的所有异常心率
    private List<AbNormalRhythm> shownWarns = new ArrayList<>();//正在显示的异常心率
    private long userId;//当前用户ID
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadWarns();
        }
    };
    /**
     * 监听列表滑动，判断列表是否到底部
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!skipNextScroll) {//避免重复刷新
                // Appends only at the bottom, when records remain unshown and no refresh is
                // running; once shownCount equals allWarns.size(), scrolling loads nothing more.
                if (!recyclerView.canScrollVertically(SCROLL_DIRECTION_DOWN)//不能向下滑动,并且还有消息未显示，并且没有正在刷新
                        && shownCount != allWarns.size() && !refreshLayout.isRefreshing()) {
                    //刷新列表
                    appendNextPage(allWarns.size());
                }
            }
            skipNextScroll = false;
        }
    };
    /**
     * 列表项的点击监听
     */
    AbnormalRhythmAdapter.OnAbnormalRhythmClickListener itemClickListener = new AbnormalRhythmAdapter.OnAbnormalRhythmClickListener() {
        @Override
        public void onRhythmClick(int position) {
            // Clicks are ignored during a refresh, so a popup load cannot run against a list that is
            // being replaced.
            if (!ClickGuard.isDoubleClick() && !refreshLayout.isRefreshing()) {
                warnListModel.loadAbNormal(position, recyclerView, loadingBar);
            }
        }
    };
    /**
     * 从数据库读出异常数据后，用于更新列表的handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The update is skipped once the dialog is no longer visible.
            if (msg.what == 1 && isVisible()) {
                int allCount = allWarns.size();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(getActivity().getResources().getString(R.string.list_item_query1)).append(allCount).append(getActivity().getResources().getString(R.string.list_item_query2));
                countText.setText(stringBuffer.toString());
                // The shown list is emptied and the adapter told of the removal before
                // appendNextPage re-adds the first page from position 0.
                int removedCount = shownWarns.size();
                shownWarns.clear();
                warnAdapter.notifyItemRangeRemoved(0, removedCount);
                // Passing the full count lets appendNextPage cap the page; for example, 30 records
                // show all 30.
                appendNextPage(allCount);

                activity.showNormal();
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ECGMeasureActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHelper = new ScreenUtils2(activity);
        dbHelper = DBHelper.getInstance(activity);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, userId stays 0 and address stays null.
            userId = args.getLong("userId", 0);
            address = args.getString("address");
        }
        user = dbHelper.queryUser(userId);
        warnListModel = new MeasurePresenter(activity, user, address);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_warn_list, container, false);
        refreshLayout = view.findViewById(R.id.warn_list_recyclerlayout);
        recyclerView = view.findViewById(R.id.warn_list_recyclerview);
        countText = view.findViewById(R.id.warn_list_count);
        loadingBar = view.findViewById(R.id.load_warns_progress);
        toolbar = view.findViewById(R.id.warn_list_toolbar);
        toolbar.setTitle(getString(R.string.ecg_measure_warn_list));
        setupRecyclerView();

        loadingBar.setVisibility(View.VISIBLE);
        skipNextScroll = true;
        loadWarns();//加载异常信息
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        dialogHelper.setDialogSize(getDialog());
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshListener(refreshListener);

        // Returning true consumes touches during a refresh, so the list cannot be scrolled or
        // tapped until the refresh ends.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (refreshLayout.isRefreshing()) {//正在刷新的时候不监听
                    return true;
                }
                return false;
            }
        });
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(),
                1, R.drawable.record_divider_bg));
        recyclerView.addOnScrollListener(scrollListener);
        warnAdapter = new AbnormalRhythmAdapter(itemClickListener, getActivity());
        warnAdapter.setRhythms(shownWarns);
        recyclerView.setAdapter(warnAdapter);
    }

    private void loadWarns() {
        getDialog().setCancelable(false);
        // Taken before allWarns is replaced, so it holds the old count.
        countAtRefresh = allWarns.size();
        shownCount = 0;
        // A null user is filtered out; the stream then completes with no item, so the handler
        // still redraws from the existing allWarns.
        final Observable<User> userObservable = Observable.just(user).filter(new Func1<User, Boolean>() {
            @Override
            public Boolean call(User user) {
                return user != null;
            }
        });
        Observable<List<AbNormalRhythm>> observable =
                userObservable.map(new Func1<User, List<AbNormalRhythm>>() {
                    @Override
                    public List<AbNormalRhythm> call(User user) {
                        // Resetting the relation before reading it makes getUserToAbNormals load
                        // the records again rather than return the list loaded earlier.
                        user.resetUserToAbNormals();
                        return user.getUserToAbNormals();
                    }
                });
        // The query runs on an io thread and the result is stored on a computation thread; views
        // are only touched after the handler message.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .subscribe(new Subscriber<List<AbNormalRhythm>>() {
                    @Override
                    public void onNext(List<AbNormalRhythm> abNormalRhythms) {
                        updateWarns(abNormalRhythms);
                    }

                    @Override
                    public void onCompleted() {
                        handler.sendEmptyMessage(1);
                    }

                    // Errors are only logged, and no message is sent to the handler.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    public void updateWarns(List<AbNormalRhythm> abNormalRhythms) {
                        // The old list is emptied before the field switches to the new one.
                        allWarns.clear();
                        allWarns = abNormalRhythms;
                    }
                });
    }

    /**
     * 分页加载,添加下一页
     * total需要加载的异常心率总数
     * 当shownCount大于总数时需要加载total条
     */
    private void appendNextPage(int total) {
        // Example: total 120 with shownCount 100 gives 150, capped to 120, so items 100 to 119 are
        // added; starting the loop at shownWarns.size() keeps items from being added twice.
        shownCount += PAGE_SIZE;
        if (total < shownCount) {
            shownCount = total;
        }
        for (int i = shownWarns.size(); i < shownCount; i++) {
            shownWarns.add(allWarns.get(i));
            warnAdapter.notifyItemInserted(i);
        }
        // Only a pull-to-refresh ends here. The snackbar reports total minus countAtRefresh, so
        // 125 now and 120 before shows 5; then the spinner stops and the dialog can be cancelled
        // again.
        if (refreshLayout.isRefreshing()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(activity.getResources().getString(R.string.list_item_add)).append(total - countAtRefresh).append(activity.getResources().getString(R.string.list_item_query2));
            EcgFileUtil.showSnackbar(recyclerView, stringBuffer.toString());
            refreshLayout.setRefreshing(false);
            getDialog().setCancelable(true);
        }
    }

}
