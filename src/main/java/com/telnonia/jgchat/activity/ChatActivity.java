/*
 * Opens or creates the IM conversation named by the intent extras, shows its stored messages in a
 * RecyclerView, and sends new text through the IM client. The messages list is shared between
 * reload and MessageAdapter. initData, every onResume and each send call reload, which replaces
 * the whole list with conversation.getAllMessage(). The screen therefore mirrors the client's
 * local store rather than tracking messages itself. reload does nothing until initViews has set
 * both the conversation and the adapter.
 */
package com.telnonia.jgchat.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * The IM chat JgSplashActivity opens once the IM user is logged in: with one user ("targetId",
 * "targetAppKey") or, with "fromGroup", with a group ("groupId", "membersCount"); "conv_title"
 * names it. Lists the conversation's text messages, the own ones on the right, and sends typed
 * text.
 */
public class ChatActivity extends BaseActivity {
    private Conversation conversation;
    private RecyclerView mRecyclerView;
    private EditText mEtInput;
    /**
     * Refilled in place by reload, so MessageAdapter always reads this same list instance.
     */
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.jg_activity_chat;
    }

    @Override
    protected int getTitleResId() {
        return R.string.jg_chat_title;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; this screen calls the IM client directly.
        return null;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("conv_title");
        if (getIntent().getBooleanExtra("fromGroup", false)) {
            // -1 when the extra is absent; the lookup and the fallback creation below then run
            // with that id.
            long groupId = getIntent().getLongExtra("groupId", -1);
            conversation = JMessageClient.getGroupConversation(groupId);
            // A null lookup result means no local conversation is at hand, so one is created for
            // the id.
            if (conversation == null) {
                conversation = Conversation.createGroupConversation(groupId);
            }
            // Appends the member count in brackets: title "Team" with 5 members becomes "Team(5)",
            // and a missing count shows as 0.
            title = title + "(" + getIntent().getIntExtra("membersCount", 0) + ")";
        } else {
            String targetId = getIntent().getStringExtra("targetId");
            String appKey = getIntent().getStringExtra("targetAppKey");
            conversation = JMessageClient.getSingleConversation(targetId, appKey);
            if (conversation == null) {
                conversation = Conversation.createSingleConversation(targetId, appKey);
            }
        }
        // Skipped when the base title view is absent or the title is empty, leaving the title from
        // getTitleResId.
        if (!TextUtils.isEmpty(title) && mTitleView != null && mTitleView.getTextView() != null) {
            mTitleView.getTextView().setText(title);
        }
        mRecyclerView = findViewById(R.id.recyclerView);
        mEtInput = findViewById(R.id.et_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        mRecyclerView.setAdapter(adapter);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void initData() {
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    private void send() {
        String text = mEtInput.getText().toString();
        // Whitespace-only input is not sent; other text goes out untrimmed, keeping its leading
        // and trailing spaces.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // The message is built from this conversation and sent, then the field is cleared and
        // reload reads the local store again.
        JMessageClient.sendMessage(conversation.createSendTextMessage(text));
        mEtInput.setText("");
        reload();
    }

    private void reload() {
        if (conversation == null || adapter == null) {
            return;
        }
        messages.clear();
        messages.addAll(conversation.getAllMessage());
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Jumps to the last entry, the newest message.
            mRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jg_item_message, parent, false);
            // An anonymous holder is enough because each bind looks its views up by id.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Message message = messages.get(position);
            // A message counts as one's own when the sender's user name equals the logged-in
            // user's; with no logged-in user, every message shows on the left.
            boolean mine = JMessageClient.getMyInfo() != null
                    && TextUtils.equals(JMessageClient.getMyInfo().getUserName(), message.getFromUser().getUserName());
            // The item layout's root must be a LinearLayout, since the gravity set below casts to
            // it to put own messages at the end and others at the start.
            TextView name = holder.itemView.findViewById(R.id.tv_name);
            TextView content = holder.itemView.findViewById(R.id.tv_content);
            name.setText(message.getFromUser().getUserName());
            // Non-text content shows as empty text but keeps its sender name.
            content.setText(message.getContent() instanceof TextContent ? ((TextContent) message.getContent()).getText() : "");
            ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
