/*
 * Sends a text from one JMessage user to another. It checks that the text shows as the last
 * message on the sender's chat screen, and on the receiver's screen after the login switches.
 * ChatActivity is opened by an intent that carries the peer id as both targetId and conv_title,
 * and Robolectric takes it through its full setup. The last row is read after the list is laid out
 * by hand.
 */
package com.telnonia.jgchat.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Discards each result; the test judges outcomes on screen, not by status codes.
     */
    private static final BasicCallback IGNORE = new BasicCallback() {
        @Override
        public void gotResult(int status, String desc) {
        }
    };

    /**
     * Registers the user and then logs in as them, both with the password pw, so the most recent
     * call decides who is signed in.
     */
    private static void signIn(String user) {
        JMessageClient.register(user, "pw", new RegisterOptionalUserInfo(), IGNORE);
        JMessageClient.login(user, "pw", IGNORE);
    }

    private static ChatActivity open(String peer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("targetId", peer).putExtra("conv_title", peer);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static String lastMessage(ChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Laying the list out at a fixed size binds a view holder for the last position; without
        // layout, findViewHolderForAdapterPosition finds none.
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return ((TextView) holder.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aTextSentToAUserShowsInBothSidesOfTheChat() {
        signIn("13900000002");
        // Both users exist, and the one signed in last is the sender.
        signIn("13900000001");
        ChatActivity chat = open("13900000002");
        ((EditText) chat.findViewById(R.id.et_content)).setText("明天一起散步");
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("明天一起散步", lastMessage(chat));

        // Logging in as the receiver switches the current user, whose screen must then hold
        // exactly the one message.
        JMessageClient.login("13900000002", "pw", IGNORE);
        ChatActivity other = open("13900000001");
        assertEquals(1, ((RecyclerView) other.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("明天一起散步", lastMessage(other));
    }
}
