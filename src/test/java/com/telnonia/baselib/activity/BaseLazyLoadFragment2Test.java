/*
 * Checks when BaseLazyLoadFragment2 calls loadData, using a minimal page that only counts its
 * loads. A page that may load repeatedly loads again each time it is shown after being hidden, but
 * not while it is hidden. A load-once page still loads again when detach and attach tear down its
 * view and make a new one.
 */
package com.telnonia.baselib.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.telnonia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseLazyLoadFragment2Test {

    /**
     * Fills the abstract hooks with an empty layout, no presenter and no-op setup, so the load
     * count is the only visible effect. isLoadOnce returns false to allow repeat loads.
     */
    public static class Page extends BaseLazyLoadFragment2<BasePresenter> {
        /**
         * Incremented on each loadData call, and left package-private so the tests can read it
         * directly.
         */
        int loads;

        @Override
        protected int getLayoutResId() {
            return R.layout.bs_layout_empty;
        }

        @Override
        protected void initViews() {
        }

        @Override
        protected void initListeners() {
        }

        @Override
        protected BasePresenter createPresenter() {
            return null;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void loadData() {
            loads++;
        }

        @Override
        public boolean isLoadOnce() {
            return false;
        }
    }

    @Test
    public void loadsWhenShownNotWhenHidden() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The count after adding is kept as a baseline rather than asserted, so the test does not
        // depend on how many loads the first resume makes.
        int afterResume = page.loads;

        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        // Hiding leaves the count unchanged, and showing again adds exactly one load.
        assertEquals(afterResume, page.loads);
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertEquals(afterResume + 1, page.loads);
    }

    /**
     * Overrides only isLoadOnce, so any difference in loads comes from that flag alone.
     */
    public static class OncePage extends Page {
        @Override
        public boolean isLoadOnce() {
            return true;
        }
    }

    /** A load-once page whose view is made again, as a pager does, loads for its new view. */
    @Test
    public void aLoadOncePageLoadsAgainForANewView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new OncePage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.loads);

        // Detach destroys the fragment's view but keeps the instance, and attach creates a new
        // view. The count rising to 2 shows the once-flag applies per view.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(2, page.loads);
    }
}
