/*
 * Lists patient entries in a swipe-menu RecyclerView, showing name, weight, height and an age
 * derived from the stored birthday. When a device serial number is set, the row also shows a label
 * with that number. setUsers swaps in the list. The swipe library gets the row layout from
 * onCreateContentView and its holder from onCompatCreateViewHolder, and onBindViewHolder fills the
 * row through bindUserHolder. Taps and long presses pass the adapter position to the two
 * listeners, which can read the entry back with getUser, or the whole list with getUsers.
 */
package com.cynenix.mirhythm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.util.TimeFormatUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserAdapter extends SwipeMenuAdapter {
    private List<User> users;
    private OnUserClickListener clickListener;
    private OnUserLongClickListener longClickListener;
    private Context context;

    public UserAdapter(OnUserClickListener clickListener, OnUserLongClickListener longClickListener,
                       Context context) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        // Starts empty so the list shows no rows until setUsers. getItemCount has no null check,
        // so passing null to setUsers would make it throw NullPointerException.
        users = new ArrayList<>();
        this.context = context;
    }

    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public User getUser(int i) {
        return users.get(i);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show up only after a
     * notify call.
     */
    public List<User> getUsers() {
        return users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUserHolder((UserViewHolder) holder, position);
    }

    public void bindUserHolder(final UserViewHolder holder, int position) {
        User user = users.get(position);

        holder.nameView.setText(user.getMPatientName());

        // Weight and height appear only when present and greater than zero; otherwise the text is
        // cleared, which also wipes values left from a recycled row. Example: a weight of 0 shows
        // an empty field rather than "0".
        if (user.getMPatientWeight() != null && user.getMPatientWeight() > 0) {
            holder.weightView.setText(String.valueOf(user.getMPatientWeight()));
        } else {
            holder.weightView.setText("");
        }

        if (user.getMPatientHeight() != null && user.getMPatientHeight() > 0) {
            holder.heightView.setText(String.valueOf(user.getMPatientHeight()));
        } else {
            holder.heightView.setText("");
        }

        String birthday = user.getMPatientBirthday();
        Date date;
        int age;
        // If the birthday is missing or can't be parsed, the exception is logged and ageView is
        // cleared.
        try {
            // The birthday is parsed with DateUtil.datePattern, and the age shown is the int that
            // TimeFormatUtil.getAgeInYears returns for that date. It is recomputed on every bind,
            // so it follows the current date whenever the row is drawn.
            date = DateUtil.parseDate(birthday, DateUtil.datePattern);
            age = TimeFormatUtil.getAgeInYears(date);
            holder.ageView.setText(String.valueOf(age));
        } catch (Exception e) {
            e.printStackTrace();
            holder.ageView.setText("");
        }

        // A blank serial number hides the label. Otherwise the label is the
        // device_which_user_using string followed directly by the value of getMSerialNum, and it
        // is made visible again in case a recycled row had hidden it.
        if(StringUtils2.isBlank(user.getMSerialNum())){
            holder.recordingLabel.setVisibility(View.GONE);
        }else {
            holder.recordingLabel.setVisibility(View.VISIBLE);
            String text = context.getString(R.string.device_which_user_using);
            text += user.getMSerialNum();
            holder.recordingLabel.setText(text);
        }

    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_users, parent,
                false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return createUserHolder(realContentView, viewType);
    }

    public UserViewHolder createUserHolder(View itemView, int viewType) {
        return new UserViewHolder(itemView, clickListener, longClickListener);
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, weightView, heightView, ageView, recordingLabel;
        ImageView sexIcon;

        UserViewHolder(View itemView, final OnUserClickListener clickListener,
                       final OnUserLongClickListener longClickListener) {
            super(itemView);
            sexIcon = (ImageView) itemView.findViewById(R.id.home_page_user_sex);
            nameView = (TextView) itemView.findViewById(R.id.home_page_user_name);
            heightView = (TextView) itemView.findViewById(R.id.home_page_user_height);
            weightView = (TextView) itemView.findViewById(R.id.home_page_user_weight);
            ageView = (TextView) itemView.findViewById(R.id.home_page_user_age);
            recordingLabel = (TextView) itemView.findViewById(R.id.home_user_in_recording);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition is read when the event happens, so the index follows
                        // any data changes made since the row was bound.
                        clickListener.onUserClick(getAdapterPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onUserLongClick(getAdapterPosition());
                    }
                    // Returning false leaves the long press unconsumed, so lifting the finger
                    // afterwards also delivers a click to the tap listener.
                    return false;
                }
            });

        }
    }

    public interface OnUserClickListener {
        void onUserClick(int position);
    }

    public interface OnUserLongClickListener {
        void onUserLongClick(int position);
    }

}
