/*
 * Lists recording records in a swipe-menu RecyclerView, showing the patient name, exam time and
 * elapsed sampling time, with rows not yet imported dimmed and labelled. setRecords swaps in the
 * data. The swipe library asks onCreateContentView for the row layout and onCompatCreateViewHolder
 * to wrap it, and onBindViewHolder fills the row through bindRecordHolder. Taps and long presses
 * report the row's layout position to the two listeners, which can fetch the record with
 * getRecord.
 */
package com.cynenix.mirhythm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.greendao.MirhythmRecord;
import com.cynenix.mirhythm.util.DateUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends SwipeMenuAdapter {
    private List<MirhythmRecord> records;
    private Context context;
    private OnRecordClickListener clickListener;
    private OnRecordLongClickListener longClickListener;

    public RecordAdapter(OnRecordClickListener clickListener,
                         OnRecordLongClickListener longClickListener, Context context) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        // Starts empty so the list shows zero rows before setRecords. getItemCount calls size()
        // with no null check, so passing null to setRecords would make it throw
        // NullPointerException.
        records = new ArrayList<>();
        this.context = context;
    }

    public void setRecords(List<MirhythmRecord> records) {
        // Keeps the caller's list reference, so later changes to that list appear only after
        // another notify call.
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Lets the listeners map a reported position back to its record. Throws
     * IndexOutOfBoundsException for positions outside 0 to count minus one.
     */
    public MirhythmRecord getRecord(int i) {
        return records.get(i);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecordHolder((RecordViewHolder) holder, position);
    }

    public void bindRecordHolder(final RecordViewHolder holder, int position) {
        // Reads the record at the holder's layout position instead of the position argument; the
        // two are the same during a normal bind.
        MirhythmRecord record = records.get(holder.getLayoutPosition());
        holder.patientName.setText(record.getMPatientName());

        String time = DateUtil.formatDatetime(record.getMExamDateTime());
        holder.time.setText(time);

        // The state label is made visible first and hidden again only in the imported branch, so a
        // recycled row never keeps the wrong visibility.
        holder.state.setVisibility(View.VISIBLE);
        // Records not yet imported get 30% opacity, a placeholder elapsed-time text and the
        // not-imported label. Imported ones get full opacity and their stored elapsed time. Alpha
        // is set in both branches because rows are recycled.
        if (!record.getIsImported()) {
            holder.itemView.setAlpha(0.3f);
            holder.timePassed.setText(context.getResources().
                    getString(R.string.history_list_item_sample_timeunknow));
            holder.state.setText(context.getResources().
                    getString(R.string.history_list_item_not_import));
        } else {
            holder.itemView.setAlpha(1.0f);
            holder.timePassed.setText(record.getMTimePassed());
            holder.state.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_history_record, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return createRecordHolder(realContentView, viewType);
    }


    public RecordViewHolder createRecordHolder(View itemView, int viewType) {
        return new RecordViewHolder(itemView, clickListener, longClickListener);
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView patientName, timePassed, time, state;

        public RecordViewHolder(View itemView, final OnRecordClickListener clickListener,
                                final OnRecordLongClickListener longClickListener) {
            super(itemView);

            patientName = (TextView) itemView.findViewById(R.id.history_record_patient_name);
            time = (TextView) itemView.findViewById(R.id.history_record_time);
            timePassed = (TextView) itemView.findViewById(R.id.history_sample_timepassed);
            state = (TextView) itemView.findViewById(R.id.history_record_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onRecordClick(getLayoutPosition());
                    }
                }
            });


            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onRecordLongClick(getLayoutPosition());
                    }
                    // Returning false leaves the long press unconsumed, so lifting the finger
                    // afterwards also delivers a click to the tap listener.
                    return false;
                }
            });
        }
    }


    public interface OnRecordClickListener {
        void onRecordClick(int position);
    }

    public interface OnRecordLongClickListener {
        void onRecordLongClick(int position);
    }
}
