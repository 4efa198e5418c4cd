// Stand-in for PagerBottomTabStrip 1.x's PageBottomTabLayout (not served): a row of icon+text tabs bound to a ViewPager.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one equal-width TextView tab per added item, and build() first removes any existing tabs.
 * Until setupWithViewPager runs, tabs show no icon or checked colour. That call makes each tap set
 * its page and each page change re-select, then marks the current page with its checked drawable
 * and colour, leaving the others plain and gray.
 */
public class PageBottomTabLayout extends LinearLayout {
    public PageBottomTabLayout(Context context) {
        this(context, null);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<int[]> icons = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> colors = new ArrayList<>();

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title, int checkedColor) {
            icons.add(new int[]{drawable, checkedDrawable});
            titles.add(title);
            colors.add(checkedColor);
            return this;
        }

        public Controller build() {
            removeAllViews();
            final List<TextView> tabs = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                TextView tab = new TextView(getContext());
                tab.setText(titles.get(i));
                tab.setGravity(Gravity.CENTER);
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                tabs.add(tab);
            }
            return new Controller(tabs, icons, colors);
        }
    }

    public static class Controller {
        private final List<TextView> tabs;
        private final List<int[]> icons;
        private final List<Integer> colors;

        Controller(List<TextView> tabs, List<int[]> icons, List<Integer> colors) {
            this.tabs = tabs;
            this.icons = icons;
            this.colors = colors;
        }

        private void select(int index) {
            for (int i = 0; i < tabs.size(); i++) {
                boolean on = i == index;
                tabs.get(i).setCompoundDrawablesWithIntrinsicBounds(0, icons.get(i)[on ? 1 : 0], 0, 0);
                tabs.get(i).setTextColor(on ? colors.get(i) : Color.GRAY);
            }
        }

        public void setupWithViewPager(final ViewPager viewPager) {
            for (int i = 0; i < tabs.size(); i++) {
                final int index = i;
                tabs.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
            }
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
            select(viewPager.getCurrentItem());
        }
    }
}
