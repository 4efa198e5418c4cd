/*
 * Wires the playback screen's views into fields of its activity and sends taps on the play/pause
 * control to the activity's onClick. The constructor finds each id inside the given root view,
 * throws if it is missing, and casts the view to the field's type. It keeps the control so that
 * unbind can remove its listener. unbind clears each field once, and a second call throws.
 */
package com.telnonia.fetalheart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.fetalheart.view.RecordTocoEcgView;
import com.telnonia.fetalheart.view.indicatorseekbar.IndicatorSeekBar;

public class FhRecordTocoActivityLocal_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings have already been cleared.
     */
    private FhRecordTocoActivityLocal activity;
    /**
     * Kept only so that unbind can remove this control's click listener.
     */
    private View contorlBtnView;

    public FhRecordTocoActivityLocal_ViewBinding(final FhRecordTocoActivityLocal activity, View source) {
        this.activity = activity;
        activity.beatTimesTv = Utils.findRequiredViewAsType(source, R.id.record_beat_times_tv, "field 'beatTimesTv'", TextView.class);
        activity.mPlayingTv = Utils.findRequiredViewAsType(source, R.id.record_playing_tv, "field 'mPlayingTv'", TextView.class);
        activity.beatIv = Utils.findRequiredViewAsType(source, R.id.record_heart_beat_iv, "field 'beatIv'", ImageView.class);
        activity.rateTv = Utils.findRequiredViewAsType(source, R.id.record_heart_rate_tv, "field 'rateTv'", TextView.class);
        activity.tocoTv = Utils.findRequiredViewAsType(source, R.id.record_toco_tv, "field 'tocoTv'", TextView.class);
        activity.timingTv = Utils.findRequiredViewAsType(source, R.id.record_timing_tv, "field 'timingTv'", TextView.class);
        activity.recordView = Utils.findRequiredViewAsType(source, R.id.record_self_erv, "field 'recordView'", RecordTocoEcgView.class);
        // One lookup serves as both the field and the click target, so they are always the same
        // view.
        View view = Utils.findRequiredView(source, R.id.record_contorl_btn, "field 'contorlBtn' and method 'onClick'");
        activity.contorlBtn = Utils.castView(view, R.id.record_contorl_btn, "field 'contorlBtn'", TextView.class);
        contorlBtnView = view;
        // Repeat taps that come in quick succession are dropped; onClick gets the view and checks
        // its id before toggling playback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.volumeSb = Utils.findRequiredViewAsType(source, R.id.fl_volume_sb, "field 'volumeSb'", IndicatorSeekBar.class);
        activity.mTvVolume = Utils.findRequiredViewAsType(source, R.id.volume_tv, "field 'mTvVolume'", TextView.class);
        activity.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first while the activity's fields are still
        // reachable.
        FhRecordTocoActivityLocal activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.beatTimesTv = null;
            activity.mPlayingTv = null;
            activity.beatIv = null;
            activity.rateTv = null;
            activity.tocoTv = null;
            activity.timingTv = null;
            activity.recordView = null;
            activity.contorlBtn = null;
            activity.volumeSb = null;
            activity.mTvVolume = null;
            activity.mTvScore = null;
            // Removing the listener stops the control from holding the activity through the
            // anonymous listener.
            contorlBtnView.setOnClickListener(null);
            contorlBtnView = null;
        }
    }
}
