/*
 * Binds the activity's recycler view field to the view with id recyclerView in the given root and
 * nulls it on unbind. A second unbind throws, because target is cleared the first time.
 */
package com.telnonia.usercenter.assess;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcAssessResultActivity_ViewBinding implements Unbinder {
    private UcAssessResultActivity target;

    public UcAssessResultActivity_ViewBinding(UcAssessResultActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UcAssessResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
