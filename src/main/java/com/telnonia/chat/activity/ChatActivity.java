/*
 * Runs one chat screen in one of three modes fixed from intent extras: expert chat, official
 * service chat when no chat id is given, or chat with a specific receiver. While the screen is
 * resumed, a countdown ticks every 8 seconds and each tick fetches messages newer than
 * lastTimestamp for the current mode, appending them to the adapter. Text, image and voice sends
 * all write into the single shared question object and then call sendCurrentQuestion, which picks
 * the endpoint by the same mode test. Images and voice recordings are first uploaded with
 * OssFileHelper, and the uploaded object key becomes the message content. A successful send
 * triggers an immediate reload rather than appending the sent message locally.
 */
package com.telnonia.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.CountDownHelper;
import com.telnonia.baselib.utils.KeyboardUtils2;
import com.telnonia.baselib.utils.OssFileHelper;
import com.telnonia.baselib.utils.PictureSelectorHelper;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.chat.activity.adapter.ChatAdapter;
import com.telnonia.chat.entity.ChatList;
import com.telnonia.chat.entity.ChatMsg;
import com.telnonia.chat.entity.ContentShow;
import com.telnonia.chat.entity.Question;
import com.telnonia.chatnet.ChatRepository;
import com.telnonia.keyboard.KeyboardVisibilityWatcher;
import com.telnonia.router.RouteNavigator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item-child clicks handle voice, picture and link bubbles, and the tick listener drives message
 * polling.
 */
public class ChatActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, CountDownHelper.TickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.bar_btn_send)
    TextView mTxtSend;//发送
    @BindView(R.id.bar_edit_text)
    EditText bar_edit_text;
    @BindView(R.id.bar_text)
    TextView bar_text;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    protected RecyclerView.LayoutManager layoutManager;
    private ChatAdapter adapter;
    private CountDownHelper countDownHelper;
    private String chatId;
    private String userName;
    private Question question;
    private PictureSelectorHelper pictureSelector;
    private OssFileHelper ossHelper;
    private boolean isExpert;
    /**
     * createTimestamp of the newest message seen so far, sent as startTime on every fetch; it
     * stays empty until a fetch returns at least one message.
     */
    private String lastTimestamp = "";
    /**
     * Value of lastTimestamp after the last batch that was applied; a fetch whose resulting
     * lastTimestamp equals it is treated as having nothing new and is dropped.
     */
    private String lastRequestedTimestamp = "";
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Last visible adapter position, refreshed only when the scroll state changes; fetches compare
     * it with the old last index to decide whether to follow new messages.
     */
    private int lastVisiblePosition;
    /**
     * Parity drives the input mode: at an even value a tap on the voice icon switches to
     * hold-to-talk, and at an odd value it switches back to the text box.
     */
    private int recordIndex = 0;
    /**
     * One player is reused for every voice bubble; it is reset before each playback and released
     * in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Animation of the bubble currently playing, kept so releasePlayer can stop it and show its
     * first frame again.
     */
    private AnimationDrawable animationDrawable;
    private String chatType;

    /**
     * The first tick runs loadMessages (load = true), which appends the initial history and always
     * scrolls to the bottom.
     */
    private boolean firstTick = true;
    /**
     * Set after a send to a user, which already reloads, so the next poll tick is skipped once.
     */
    private boolean skipNextTick = false;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void initData() {
        ossHelper = new OssFileHelper(mActivity);
    }

    @Override
    public void initViews() {
        // The mode is fixed here: the expert flag wins, otherwise an empty chat id means the
        // service chat.
        isExpert = getIntent().getBooleanExtra("isYywZhuanjia", false);
        chatId = getIntent().getStringExtra("yywChatId");
        userName = getIntent().getStringExtra("userName");
        if (isExpert) {
            mTitleView.getTextView().setText("专家");
        } else {
            mTitleView.getTextView().setText(TextUtils.isEmpty(chatId) ? "官方客服" : userName);
        }
        // Posted so it runs after layout, when layout params exist; a negative top margin equal to
        // the status bar height pulls the content up beneath the status bar.
        ll_parent.post(() -> {
            ViewGroup.LayoutParams params = ll_parent.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = null;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) params;
            } else {
                marginParams = new ViewGroup.MarginLayoutParams(params);
            }
            marginParams.setMargins(0, -ScreenUtils.getStatusBarHeight(mActivity), 0, 0);
            ll_parent.setLayoutParams(marginParams);
        });
        // One Question instance is reused for every send; only the fields each send path sets are
        // overwritten, so values such as timeLength or size stay from earlier sends.
        question = new Question();
        question.setReceiver(chatId);
        //初始化 adapter
        adapter = new ChatAdapter(textContent -> {
            chatType = "text";
            question.setType(chatType);
            question.setContent(textContent);
            sendCurrentQuestion();
        }, !(chatId == null));
        bar_edit_text.addTextChangedListener(textWatcher);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Recorded so a later fetch can tell whether the user was at the last item
                    // before new data arrived.
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    AppLogger.warn("lastItemPosition:" + lastVisiblePosition + "  firstItemPosition:" + firstItemPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean visible = KeyboardUtils2.isSoftInputVisible((Context) mActivity);
                // A negative dy moves toward older messages; the keyboard is hidden so it doesn't
                // cover the list while reading back.
                if (dy < 0) {
                    // recyclerView向下滑动
                    if (visible) KeyboardUtils2.hideSoftInput(mActivity);
                }
            }
        });
        KeyboardVisibilityWatcher.attach(this).setKeyboardVisibilityListener(new KeyboardVisibilityWatcher.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardOpened() {
                recyclerView.post(() -> {
                    recyclerView.smoothScrollToPosition(adapter.getData().size());
                }); //键盘打开时保证键盘上面被recyclerview能够滑动到底部(也就是最新的消息而不是半截)
            }

            @Override
            public void onKeyboardClosed() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture selector's result (request 188) is sent as an image; the preview also
        // returns RESULT_OK.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            chatType = "image";
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            sendSelectedImage();
        }
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.bar_btn_send, R.id.iv_img, R.id.iv_voice})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (AppUtils.isFastClick()) return;
        if (view.getId() == R.id.bar_btn_send) {
            chatType = "text";
            question.setType(chatType);
            // Content is read as typed; the send button is visible only when the box is non-empty,
            // because of the text watcher.
            question.setContent(bar_edit_text.getText().toString());
            sendCurrentQuestion();
        } else if (view.getId() == R.id.iv_img) {
            if (pictureSelector == null) {
                // Created once; request code 188 must match the code onActivityResult checks.
                pictureSelector = new PictureSelectorHelper(mActivity, 188, 1);
            }
            pictureSelector.openPictureSelector();
        } else if (view.getId() == R.id.iv_voice) {
            // Example: with recordIndex 0 the hold-to-talk bar shows, the edit box hides and the
            // icon becomes icon_space; recordIndex becomes 1, so the next tap reverses all three.
            bar_text.setVisibility(recordIndex % 2 == 0 ? View.VISIBLE : View.GONE);
            bar_edit_text.setVisibility(recordIndex % 2 == 0 ? View.GONE : View.VISIBLE);
            iv_voice.setImageResource(recordIndex % 2 == 0 ? R.drawable.icon_space : R.drawable.lib_icon_voice);
            recordIndex++;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation is stopped and the player reset before the player is released for good.
        releasePlayer();
        mediaPlayer.release();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, so item is the tapped message.
        ChatMsg.DataBean item = this.adapter.getData().get(position);
        if (view.getId() == R.id.rlLeftVoice) { //左边语音播放
            // The message's contentShow string is used directly as the data source to play.
            playVoice(item.getContentShow().toString(), view.findViewById(R.id.ivLeftVoice));
        } else if (view.getId() == R.id.rlRightVoice) { //右边语音播放
            playVoice(item.getContentShow().toString(), view.findViewById(R.id.ivRightVoice));
        } else if (view.getId() == R.id.ivLeftPic || view.getId() == R.id.ivRightPic) {
            // All image messages are passed so the preview can page through them, opening at the
            // first match of the tapped image's path.
            ArrayList<String> images = collectImagePaths();
            PicturesPreviewActivity.start(this, images, images.indexOf(item.getContentShow().toString()), false, 0);
        } else if (view.getId() == R.id.llLeftTxtPic) {
            // contentShow is an untyped value here; serialising it to JSON and parsing it back
            // converts it into a ContentShow so its link can be read.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            ContentShow content = gson.fromJson(gson.toJson(item.getContentShow()), ContentShow.class);
            RouteNavigator.openWebUrl(this, content.getLink());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils2.hideSoftInput(mActivity);
        // Polling stops while the screen is paused and restarts in onResume.
        cancelCountDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCountDown();
    }

    @OnTouch(R.id.bar_text)
    boolean onTouch(View view, MotionEvent motionEvent) {
        // Without the permission it is requested with code 0 and false is returned, so this touch
        // is not consumed and no recording starts; recording works only on a later press once
        // granted.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
        // The recorder panel shows on press and hides on release; other actions leave it as it is.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                voiceRecorderView.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                voiceRecorderView.setVisibility(View.INVISIBLE);
                break;
        }
        // The recorder view handles the gesture; when a recording finishes it reports the file
        // path and length, and the file is uploaded and sent as a voice message.
        return voiceRecorderView.onPressToSpeakBtnTouch(view, motionEvent, (voiceFilePath, voiceTimeLength) -> {
            chatType = "voice";
            question.setTimeLength(String.valueOf(voiceTimeLength));
            uploadAndSend(voiceFilePath);
        });
    }

    /**
     * Initial fetch for the current mode with load = true, so an empty first result is still
     * accepted and the list is scrolled to the end.
     */
    private void loadMessages() {
        if (isExpert) fetchExpertMessages(true);
        else if (TextUtils.isEmpty(chatId)) fetchServiceMessages(true);
        else fetchChatWithReceiver(true);
    }

    private void startCountDown() {
        if (countDownHelper == null) {
            // A duration of Long.MAX_VALUE with an 8000 ms interval makes it tick every 8 seconds;
            // the helper is built once and restarted on each resume.
            countDownHelper = new CountDownHelper(Long.MAX_VALUE, 8000);
            countDownHelper.setListener(this);
        }
        countDownHelper.start();
    }

    private void cancelCountDown() {
        if (countDownHelper != null) countDownHelper.cancel();
    }

    /**
     * Routes the filled-in question by the same three-way mode test used for fetching.
     */
    private void sendCurrentQuestion() {
        if (isExpert) sendQuestionToExpert();
        else if (TextUtils.isEmpty(chatId)) sendQuestionToService();
        else sendQuestionToUser();
    }

    private void sendSelectedImage() {
        if (selectedMedia.size() > 0) {
            LocalMedia file = selectedMedia.get(0);
            // Prefers the compressed file when the selector produced one.
            String path = file.isCompressed() ?
                    file.getCompressPath() : file.getPath();
            // Example: a 1080 by 1920 image gives the size string "{1080,1920}".
            question.setSize("{" + file.getWidth() + "," + file.getHeight() + "}");
            uploadAndSend(path);
        }
    }

    private void sendQuestionToService() {
        ChatRepository.getInstance().sendQuestion(question, this,
                new BaseSubscriber<ChatMsg>(mActivity) {
                    @Override
                    protected void onSuccess(ChatMsg chatMsg) {
                        // The list is refetched from the last known timestamp. The input
                        // is cleared only on success, so text is kept if the send fails.
                        reloadMessages();
                        bar_edit_text.setText("");
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
    }

    private void sendQuestionToUser() {
        ChatRepository.getInstance().sendToUser(question, this,
                new BaseSubscriber<ChatMsg>(mActivity) {
                    @Override
                    protected void onSuccess(ChatMsg chatMsg) {
                        // The reload below replaces the next scheduled poll, so that tick is
                        // skipped.
                        skipNextTick = true;
                        reloadMessages();
                        bar_edit_text.setText("");
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
    }

    private void sendQuestionToExpert() {
        ChatRepository.getInstance().sendToKefu(question, this,
                new BaseSubscriber<ChatMsg>(mActivity) {
                    @Override
                    protected void onSuccess(ChatMsg chatMsg) {
                        // The list is refetched from the last known timestamp. The input
                        // is cleared only on success, so text is kept if the send fails.
                        reloadMessages();
                        bar_edit_text.setText("");
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
    }

    private void releasePlayer() {
        // reset returns the player to its idle state, which is required before setDataSource can
        // be called again.
        mediaPlayer.reset();
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);  // 设置第一帧显示
            animationDrawable = null;
        }
    }

    /**
     * Incremental fetch with load = false, used by poll ticks and after successful sends.
     */
    private void reloadMessages() {
        if (isExpert) fetchExpertMessages(false);
        else if (TextUtils.isEmpty(chatId)) fetchServiceMessages(false);
        else fetchChatWithReceiver(false);
    }

    private void fetchExpertMessages(boolean load) {
        // The three fetch methods differ only in endpoint and query, and share lastTimestamp,
        // lastRequestedTimestamp and the adapter.
        Map<String, String> map = new HashMap<>();
        map.put("startTime", "" + lastTimestamp);
        ChatRepository.getInstance().fetchUserMessages(map, this,
                new BaseSubscriber<ChatList>(mActivity) {
                    @Override
                    protected void onSuccess(ChatList chatList) {
                        // The last item of a batch is taken as the newest; lastTimestamp only
                        // moves forward when that value parses as a larger number.
                        if (chatList.getData() != null && chatList.getData().size() > 0) {
                            ChatMsg.DataBean msg = chatList.getData().get(chatList.getData().size() - 1);
                            if (AppUtils.parseLongSafe(msg.getCreateTimestamp()) > AppUtils.parseLongSafe(lastTimestamp)) {
                                lastTimestamp = msg.getCreateTimestamp();
                            }
                        }
                        // Drops the response when a reload finds no timestamp yet, or when
                        // lastTimestamp is unchanged since the last applied batch; example:
                        // lastRequestedTimestamp "500" and a batch ending at "650" moves
                        // lastTimestamp to "650", so the batch is appended, but a batch ending at
                        // "500" is dropped.
                        if (TextUtils.isEmpty(lastTimestamp) && !load ||
                                !TextUtils.isEmpty(lastTimestamp) && lastRequestedTimestamp.equals(lastTimestamp)) {
                            return;
                        }
                        // Index of the last item before appending, -1 for an empty list;
                        // auto-scroll happens only if the user was looking at that item, or on the
                        // initial load.
                        int index = adapter.getData().size() - 1;
                        if (chatList.getData() != null && chatList.getData().size() > 0) {
                            adapter.addData(chatList.getData());
                            if (lastVisiblePosition == index || load) recyclerView.post(() -> {
                                recyclerView.smoothScrollToPosition(adapter.getData().size());
                            });
                        }
                        // Marks this timestamp as applied so a later response that leaves it
                        // unchanged is dropped.
                        lastRequestedTimestamp = lastTimestamp;
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
    }

    private void fetchChatWithReceiver(boolean load) {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", "" + lastTimestamp);
        // Same flow as fetchExpertMessages, with the receiver added to the query.
        map.put("receiver", chatId);
        ChatRepository.getInstance().fetchCommunicationLog(map, this,
                new BaseSubscriber<ChatList>(mActivity) {
                    @Override
                    protected void onSuccess(ChatList chatList) {
                        if (chatList.getData() != null && chatList.getData().size() > 0) {
                            ChatMsg.DataBean msg = chatList.getData().get(chatList.getData().size() - 1);
                            if (AppUtils.parseLongSafe(msg.getCreateTimestamp()) > AppUtils.parseLongSafe(lastTimestamp)) {
                                lastTimestamp = msg.getCreateTimestamp();
                            }
                        }
                        // Same drop rule as in fetchExpertMessages: no timestamp on a reload, or a
                        // timestamp already applied.
                        if (TextUtils.isEmpty(lastTimestamp) && !load ||
                                !TextUtils.isEmpty(lastTimestamp) && lastRequestedTimestamp.equals(lastTimestamp)) {
                            return;
                        }
                        // Last index before appending decides whether to follow new messages, as
                        // in fetchExpertMessages.
                        int index = adapter.getData().size() - 1;
                        if (chatList.getData() != null && chatList.getData().size() > 0) {
                            adapter.addData(chatList.getData());
                            if (lastVisiblePosition == index || load) recyclerView.post(() -> {
                                recyclerView.smoothScrollToPosition(adapter.getData().size());
                            });
                        }
                        lastRequestedTimestamp = lastTimestamp;
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
    }

    private void fetchServiceMessages(boolean load) {
        Map<String, String> map = new HashMap<>();
        // Same flow as fetchExpertMessages, through the question-log endpoint for the service
        // chat.
        map.put("startTime", "" + lastTimestamp);
        ChatRepository.getInstance().fetchQuestionLog(map, this,
                new BaseSubscriber<ChatList>(mActivity) {
                    @Override
                    protected void onSuccess(ChatList chatList) {
                        if (chatList.getData() != null && chatList.getData().size() > 0) {
                            ChatMsg.DataBean msg = chatList.getData().get(chatList.getData().size() - 1);
                            if (AppUtils.parseLongSafe(msg.getCreateTimestamp()) > AppUtils.parseLongSafe(lastTimestamp)) {
                                lastTimestamp = msg.getCreateTimestamp();
                            }
                        }
                        // Same drop rule as the other fetches.
                        if (TextUtils.isEmpty(lastTimestamp) && !load ||
                                !TextUtils.isEmpty(lastTimestamp) && lastRequestedTimestamp.equals(lastTimestamp)) {
                            return;
                        }
                        // Follows new messages only if the user was at the bottom, or on the
                        // initial load.
                        int index = adapter.getData().size() - 1;
                        if (chatList.getData() != null && chatList.getData().size() > 0) {
                            adapter.addData(chatList.getData());
                            if (lastVisiblePosition == index || load) recyclerView.post(() -> {
                                recyclerView.smoothScrollToPosition(adapter.getData().size());
                            });
                        }
                        lastRequestedTimestamp = lastTimestamp;
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
    }

    private void uploadAndSend(String filePath) {
        // Captured now because chatType can be changed by another send before the upload
        // completes.
        final String type = chatType;
        String path = "chat/" + SettingData.getInstance().getCurrentAccount().getUser().getName() + "/"
                + filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        ossHelper.uploadFile(path, filePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Hop to the UI thread before touching question and the views. The type is the
                // one captured when the upload started.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String content = path;
                        AppLogger.warn(content);
                        question.setType(type);
                        question.setContent(content);
                        sendCurrentQuestion();
                    }
                });
                // Runs on the callback's thread, not the UI thread.
                AppLogger.warn(new Gson().toJson(request) + "--onSuccess--" + new Gson().toJson(result));

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure nothing is sent; the toast and dialog change must happen on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCustomToast("上传失败");
                        hideLoadingDialog();
                    }
                });
                // serviceException is null when the failure happened on the client side
                AppLogger.warn(new Gson().toJson(request) + "--onFailure--" + new Gson().toJson(clientExcepion) + "----" + String.valueOf(serviceException));
            }
        });
    }

    /**
     * Paths of image messages in list order, so indexOf in the caller matches their order in the
     * preview.
     */
    private ArrayList<String> collectImagePaths() {
        ArrayList<String> images = new ArrayList<>();
        for (ChatMsg.DataBean dataBean : adapter.getData()) {
            if (dataBean.getType().equals("image")) {
                images.add(dataBean.getContentShow().toString());
            }
        }
        return images;
    }

    private void playVoice(String path, ImageView imageView) {
        // Stops any voice already playing and its animation, so only one plays at a time.
        releasePlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // On completion the player is reset and the bubble animation stopped, ready for the
            // next playback.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();
                }
            });
            Drawable drawable = imageView.getDrawable();
            // The bubble's drawable is used as its frame animation; with no drawable, audio plays
            // without animation.
            animationDrawable = drawable == null ? null : (AnimationDrawable) drawable;
            if (animationDrawable != null)
                animationDrawable.start();
        } catch (IOException e) {
            // setDataSource or prepare failed; the player is reset so a later tap can try again.
            releasePlayer();
            ToastUtils.showCustomToast("播放失败");
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button appears only while the box holds text, so empty text is not sent
            // from it.
            mTxtSend.setVisibility(TextUtils.isEmpty(bar_edit_text.getText().toString()) ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public void onTick(Long l) {
        // The first tick does the initial load; later ticks reload incrementally unless a send
        // just did.
        if (firstTick) {
            loadMessages();
            firstTick = false;
        } else if (skipNextTick) {
            skipNextTick = false;
        } else {
            reloadMessages();
        }
    }

    @Override
    public void onFinish() {
        // Restarts the countdown so polling continues whenever the countdown finishes.
        if (countDownHelper != null) {
            countDownHelper.start();
        }
    }
}
