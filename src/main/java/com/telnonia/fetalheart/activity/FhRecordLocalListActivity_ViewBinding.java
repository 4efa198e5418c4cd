/*
 * Wires the record list screen's views into fields of its activity and sends taps on the
 * select-all, cancel and delete controls to that activity's one onClick method. The constructor
 * finds each view by id inside the given root view and casts it to the field's type. It also keeps
 * the three clickable views so that unbind can take their listeners off again. unbind clears every
 * field that the constructor set and drops the activity, and a second call throws.
 */
package com.telnonia.fetalheart.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class FhRecordLocalListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings have already been cleared.
     */
    private FhRecordLocalListActivity activity;
    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View selectAllView;
    private View cancelView;
    private View deleteView;

    public FhRecordLocalListActivity_ViewBinding(final FhRecordLocalListActivity activity, View source) {
        this.activity = activity;
        // Butter Knife throws here if source has no view with this id, and the quoted text names
        // the field in the error message.
        activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", RelativeLayout.class);
        // The view is looked up once, then used both as the cast field and as the click target, so
        // the two are always the same object.
        View view = Utils.findRequiredView(source, R.id.select_all, "field 'selectall' and method 'onClick'");
        activity.selectall = Utils.castView(view, R.id.select_all, "field 'selectall'", TextView.class);
        selectAllView = view;
        // The debouncing listener drops repeat taps that come in quick succession. It passes the
        // tapped view on, so onClick can tell the three controls apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
        activity.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        activity.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageButton.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.txtcount = Utils.findRequiredViewAsType(source, R.id.txtcount, "field 'txtcount'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first while the activity's fields are still
        // reachable.
        FhRecordLocalListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mSmartRefreshLayout = null;
            activity.mRecyclerView = null;
            activity.layout_2 = null;
            activity.selectall = null;
            activity.cancle = null;
            activity.delete = null;
            activity.txtcount = null;
            // Removing the listeners stops the views from holding the activity through the
            // anonymous listener objects.
            selectAllView.setOnClickListener(null);
            selectAllView = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
            deleteView.setOnClickListener(null);
            deleteView = null;
        }
    }
}
