/*
 * Shows a swipe-menu RecyclerView list of abnormal rhythm entries, each row giving a rhythm name
 * from resources, a formatted date and a 1-based number. setRhythms swaps in the data and
 * refreshes the list. The swipe library calls onCreateContentView for the row layout and
 * onCompatCreateViewHolder to wrap it, then onBindViewHolder fills the row through
 * bindRhythmHolder. Row taps go back to the caller's listener as adapter positions, so the caller
 * looks up the entry in the list it passed in.
 */
package com.cynenix.mirhythm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.greendao.AbNormalRhythm;
import com.cynenix.mirhythm.util.DateUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class AbnormalRhythmAdapter extends SwipeMenuAdapter {
    /**
     * Starts empty so the list shows zero rows before setRhythms. setRhythms may also set it to
     * null, which getItemCount treats as zero rows.
     */
    private List<AbNormalRhythm> rhythms;
    private Context context;
    private OnAbnormalRhythmClickListener clickListener;

    public AbnormalRhythmAdapter(OnAbnormalRhythmClickListener clickListener,
            Context context) {
        this.clickListener = clickListener;
        rhythms = new ArrayList<>();
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws every row.
     */
    public void setRhythms(List<AbNormalRhythm> rhythms) {
        this.rhythms = rhythms;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rhythms == null ? 0 : rhythms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRhythmHolder((AbnormalRhythmViewHolder) holder, position);
    }

    public void bindRhythmHolder(final AbnormalRhythmViewHolder holder, int position) {
        AbNormalRhythm abNormalRhythm = rhythms.get(position);
        String[] names = context.getResources()
                .getStringArray(R.array.abnormal_rhythm_names);

        // The rhythm number is used directly as an index into the abnormal_rhythm_names array, so
        // it must lie between 0 and the array length minus one or the lookup throws
        // ArrayIndexOutOfBoundsException.
        String name = names[abNormalRhythm.getMAbNormalNum()];
        holder.nameView.setText(name);

        String date = DateUtil.formatDatetime(abNormalRhythm.getMAbNormalDate());
        holder.dateView.setText(date);

        // Row numbers are 1-based: position 0 shows "1." and position 4 shows "5.".
        StringBuffer stringBuffer = new StringBuffer()
                .append(position + 1)
                .append(".");
        holder.numView.setText(stringBuffer.toString());
    }


    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_warn, parent,
                false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView,
            int viewType) {
        return createRhythmHolder(realContentView, viewType);
    }


    public AbnormalRhythmViewHolder createRhythmHolder(View view, int viewType) {
        return new AbnormalRhythmViewHolder(view, clickListener);
    }

    static class AbnormalRhythmViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, numView, dateView;
        public AbnormalRhythmViewHolder(View itemView,
                final OnAbnormalRhythmClickListener clickListener) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.warn_item_name);
            numView = (TextView) itemView.findViewById(R.id.warn_item_num);
            dateView = (TextView) itemView.findViewById(R.id.warn_item_date);
            // getAdapterPosition is read at tap time, so the reported index follows any insertions
            // or removals made since the row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onRhythmClick(getAdapterPosition());
                    }
                }
            });

        }
    }

    public interface OnAbnormalRhythmClickListener {
        void onRhythmClick(int position);
    }

}
