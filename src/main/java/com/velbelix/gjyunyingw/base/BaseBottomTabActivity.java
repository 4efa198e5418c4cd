package com.velbelix.gjyunyingw.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.BottomTabView;

import java.util.List;

/**
 * Base of the tab screen (layout activity_base_bottom_tab): a bottom bar of getTabViews() over the fragment area, in a
 * drawer that holds the user's page. A tab tapped calls updateFragment(index); the bar moves to it only when that
 * returns true.
 */
public abstract class BaseBottomTabActivity extends AppCompatActivity {

    protected BottomTabView bottomTabView;
    protected DrawerLayout drawerLayout;
    protected Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_bottom_tab);
        drawerLayout = findViewById(R.id.drawer_layout);
        bottomTabView = findViewById(R.id.bottomTabView);
        bottomTabView.setTabItemViews(getTabViews());
        bottomTabView.setOnTabItemSelectListener(new BottomTabView.OnTabItemSelectListener() {
            @Override
            public void onTabItemSelect(int position) {
                if (updateFragment(position)) bottomTabView.updatePosition(position);
            }
        });
    }

    protected abstract List<BottomTabView.TabItemView> getTabViews();

    /** Shows the tab's page; false when the tab opened something else instead. */
    protected abstract boolean updateFragment(int index);

    /** Moves the bottom bar to a tab without showing its page. */
    public void selectTab(int index) {
        bottomTabView.updatePosition(index);
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
