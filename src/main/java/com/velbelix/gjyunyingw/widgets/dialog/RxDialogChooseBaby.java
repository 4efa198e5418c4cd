/*
 * Shows the saved user's children as a vertical list, with an add entry that opens
 * BabyInfoActivity and closes the dialog. The list is read once, at construction, from the object
 * stored under "save_user". If that object is missing, the list gets no adapter and the add entry
 * keeps the visibility set in its layout. Choosing a list item only cancels the dialog.
 */
package com.velbelix.gjyunyingw.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.HomeBabyRVAdapter;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.guidance.BabyInfoActivity;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;

public class RxDialogChooseBaby extends RxDialog{
    private RecyclerView mRecyclerView;
    private View mAddBaby;

    public RxDialogChooseBaby(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxDialogChooseBaby(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public RxDialogChooseBaby(Context context) {
        super(context);
        initView();
    }

    public RxDialogChooseBaby(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    private void initView() {
        // The window can be null, so the animation is set only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        setFullScreenWidth();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_baby, null);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mAddBaby = view.findViewById(R.id.add_baby);
        setContentView(view);

        // This has to run after the findViewById calls, because it uses both mRecyclerView and
        // mAddBaby.
        initRecyclerView();
        mAddBaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BabyInfoActivity.actionStart(mContext, 2);
                // Using cancel rather than dismiss means a cancel listener passed to the
                // constructor is also called.
                cancel();
            }
        });
    }

    private void initRecyclerView() {

        // A stored object that is not a User makes this cast throw a ClassCastException.
        User save = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        if(save != null) {
            // The call chain assumes that the entity, the user and the children list are all
            // non-null. With 3 children the add entry is shown; with 4 or more it is hidden.
            int size = save.getEntity().getUser().getChildren().size();
            if (size >= 4) {
                mAddBaby.setVisibility(View.GONE);
            } else {
                mAddBaby.setVisibility(View.VISIBLE);
            }

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false));

            // The adapter gets the same children list that was counted above.
            HomeBabyRVAdapter adapter = new HomeBabyRVAdapter(mContext, save.getEntity().getUser().getChildren(), R.layout.home_baby_item);

            mRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListner(new BaseRecyclerViewAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View view, int position) {
                    // The position is ignored; the adapter decides what a click does beyond
                    // closing the dialog.
                    cancel();
                }
            });
        }
    }
}
