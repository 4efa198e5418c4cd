/*
 * Links a vertical category tab bar to a two-column grid of food rows, with a sticky category
 * header that follows the grid as it scrolls. A caller constructs it, calls inflate once to build
 * the views and adapter, passes tabs to setCategories and rows to setItems, and refreshes tab
 * badges with the update methods. Picking a tab scrolls the grid to the header row with the same
 * category name. Scrolling the grid shows a new sticky header, which selects the tab of that name.
 * pendingScroll and pendingScrollPosition are shared by scrollToPendingPosition and the scroll
 * listener, so a jump to a row below the screen can finish.
 */
package com.telnonia.healthService.widget.linklist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.healthService.serviceitem.adapter.ScrollRightAdapter;
import com.telnonia.healthService.widget.dialog.HsFoodSelectDialogV1;
import com.telnonia.healthService.widget.verticaltablayout.TabAdapter;
import com.telnonia.healthService.widget.verticaltablayout.TabElements;
import com.telnonia.healthService.widget.verticaltablayout.TabView;
import com.telnonia.healthService.widget.verticaltablayout.VerticalTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FoodLinkageController {
    //构造上下文
    private Context context;

    //根视图View
    private View rootView;

    //RecyclerView联动到一个指定位置
    private int pendingScrollPosition;
    /**
     * Set only when the target row lies past the last visible row. The first scroll callback that
     * sees it clears it and makes the final alignment.
     */
    private boolean pendingScroll;
    /**
     * setupTabs runs on every setCategories call, so this flag stops a second tab-selected
     * listener from being added.
     */
    private boolean tabListenerAdded;
    private GridLayoutManager layoutManager;

    private VerticalTabLayout tabLayout;
    private HsStickyHeadContainer stickyHeader;
    private TextView headerTitle;

    private RecyclerView rightList;
    private ScrollRightAdapter rightAdapter;

    /**
     * May be null, in which case item clicks are ignored.
     */
    private HsFoodSelectDialogV1.ItemSelectListener callback;
    public FoodLinkageController(Context context, HsFoodSelectDialogV1.ItemSelectListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Must be called before any other public method, because every view and the adapter are
     * created here. With a non-null parent, View.inflate returns the parent, so the lookups below
     * search the whole parent.
     */
    public void inflate(ViewGroup parentView) {
        rootView = View.inflate(context, R.layout.hs_layout_food_link_list, parentView);
        initViews();
    }

    /**
     * 初始化布局中所有View
     */
    private void initViews() {
        tabLayout = rootView.findViewById(R.id.verticalTabLayout);
        rightList = rootView.findViewById(R.id.right_list);
        stickyHeader = rootView.findViewById(R.id.shc_header);
        headerTitle = rootView.findViewById(R.id.tv_header);
        initList();
    }

    private void initList() {
        rightAdapter = new ScrollRightAdapter();
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(callback != null){
                    // The clicked position indexes the adapter's data directly to find the chosen
                    // item.
                    callback.onItemSelected(rightAdapter.getItem(position));
                }
            }
        });
        rightList.setAdapter(rightAdapter);
        //两列网格布局
        layoutManager = new GridLayoutManager(context, 2);
        final StickyItemDecoration decoration = new StickyItemDecoration(context, stickyHeader, 0);
        decoration.setOnStickyChangeListener(new StickyChangeListener() {
            @Override
            public void onStickyShow(int position) {
                stickyHeader.updateHeader(position);
                stickyHeader.setVisibility(View.VISIBLE);
            }
            @Override
            public void onStickyHide() {
                stickyHeader.reset();
                stickyHeader.setVisibility(View.INVISIBLE);
            }
        });
        rightList.addItemDecoration(decoration);
        stickyHeader.setDataCallback(new HsStickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // A position beyond the current data is ignored, so a header update after the rows
                // were replaced with a shorter list cannot fail.
                if(rightAdapter.getData().size() > pos) {
                    String title = rightAdapter.getData().get(pos).getCategoryName();
                    for(int i=0;i<tabLayout.getTabCount();i++){
                        // Tabs and rows are matched only by title text, so a category name must be
                        // spelled the same in both.
                        if(TextUtils.equals(tabLayout.getTabAt(i).getTitle().getContent(), title)){
                            tabLayout.setTabSelected(i);
                        }
                    }
                    headerTitle.setText(title);
                }
            }
        });

        // The layout manager is set before bindToRecyclerView, so the adapter attaches to a list
        // that can already lay out two columns.
        rightList.setLayoutManager(layoutManager);
        rightAdapter.bindToRecyclerView(rightList);
        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This handles a jump where no onScrolled arrived before the list settled. It
                // snaps at once using the target child's top. For example, target 25 with first
                // visible row 20 uses child 5.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    int n = pendingScrollPosition - layoutManager.findFirstVisibleItemPosition();
                    // If n falls outside the attached children, the target row is not laid out,
                    // and the list is left where it stopped.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After scrollToPosition brings a lower row in at the bottom, this first callback
                // smooth-scrolls by that row's top so it ends at the top. Clearing the flag first
                // makes it run once.
                if (pendingScroll) {
                    pendingScroll = false;
                    int n = pendingScrollPosition - layoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                }
            }
        });
    }

    /**
     * Tabs are rebuilt on each call. Items already in the grid are not touched, so rows must be
     * set separately with setItems.
     */
    public void setCategories(List<HsFoodSelectEntityV1.DataBean> categories){
        setupTabs(categories);
    }

    /**
     * Only rows whose isHeader is true are used as scroll targets when a tab is picked.
     */
    public void setItems(List<HsFoodSelectEntityV1.ItemBean> items) {
        rightAdapter.setNewData(items);
    }

    /**
     * Tab children are read in list order, so categories must match the tab order and must not be
     * longer than the tab count.
     */
    public void updateBadges(List<HsFoodSelectEntityV1.DataBean> categories){
        for(int i=0;i<categories.size();i++){
            TabView tabView = (TabView) tabLayout.getmTabStrip().getChildAt(i);
            tabView.getBadgeView().setBadgeNumber(categories.get(i).getCount());
        }
    }

    /**
     * index must be a valid tab position in the strip.
     */
    public void updateBadge(int index, HsFoodSelectEntityV1.DataBean data){
        TabView tabView = (TabView) tabLayout.getmTabStrip().getChildAt(index);
        tabView.getBadgeView().setBadgeNumber(data.getCount());
    }

    /**
     * 设置Tabs信息
     */
    private void setupTabs(List<HsFoodSelectEntityV1.DataBean> categories) {
        tabLayout.setTabAdapter(new TabAdapter() {
            // The tab adapter keeps its own list filled from categories, so later changes to the
            // caller's list do not change the tab count.
            List<HsFoodSelectEntityV1.DataBean> items = new ArrayList<>();
            {
                items.addAll(categories);
            }
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public TabElements.Title getTitle(int position) {
                return new TabElements.Title.Builder()
                        .setContent(items.get(position).getCategoryName()).setTextSize(12)
                        .setTextColor(ContextCompat.getColor(context, R.color.black), ContextCompat.getColor(context, R.color.base_color_56))
                        .setPadding(ScreenUtils.dp2px(context, 10f), 0, ScreenUtils.dp2px(context, 10f), 0).build();
            }

            @Override
            public TabElements.Badge getBadge(int position) {
                return new TabElements.Badge.Builder()
                        .setBadgeNumber(items.get(position).getCount())
                        .setBackgroundColor(0xFFFF7676)
                        .setShowShadow(false).build();
            }

            @Override
            public int getBackground(int position) {
                return -1;
            }

            @Override
            public TabElements.Icon getIcon(int position) {
                return null;
            }
        });
        // Only the first setupTabs call registers the listener. Later calls reuse it with the new
        // adapter.
        if (!tabListenerAdded) tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int pos) {
                // 当recyclerview的scrollState为SCROLL_STATE_IDLE时，才进行更新
                if (rightList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    String title = tabView.getTitle().getContent();
                    // This is a linear scan for the first header row whose category equals the tab
                    // title. If none matches, the grid does not move.
                    for(int i=0;i<rightAdapter.getData().size();i++) {
                        HsFoodSelectEntityV1.ItemBean itemBean = rightAdapter.getData().get(i);
                        if(itemBean.isHeader()) {
                            if (TextUtils.equals(title, itemBean.getCategoryName())) {
                                pendingScrollPosition = i;
                                scrollToPendingPosition();
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabReselected(TabView tabView, int pos) {

            }
        });
        tabListenerAdded = true;
    }

    /**
     * Above the viewport: jump directly, which puts the row at the top. Inside it: scroll by that
     * child's top, e.g. first 10, target 15 uses child 5. Past the last visible row: the
     * jump only brings the row in at the bottom, so pendingScroll lets the listener pull it to the
     * top.
     */
    private void scrollToPendingPosition() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (pendingScrollPosition < firstVisibleItem) {
            rightList.scrollToPosition(pendingScrollPosition);
        } else if (pendingScrollPosition <= lastVisibleItem) {
            // getChildAt counts only attached children, so the adapter position is shifted by the
            // first visible position.
            int top = rightList.getChildAt(pendingScrollPosition - firstVisibleItem).getTop();
            rightList.scrollBy(0, top);
        } else {
            rightList.scrollToPosition(pendingScrollPosition);
            pendingScroll = true;
        }
    }
}
