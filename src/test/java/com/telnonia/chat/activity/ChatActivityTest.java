package com.telnonia.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.chat.entity.ChatMsg;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @SuppressWarnings("unchecked")
    private static List<ChatMsg.DataBean> messages(Activity chat) {
        return ((BaseQuickAdapter<ChatMsg.DataBean, ?>) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter()).getData();
    }

    @Test
    public void aTextSentToCustomerServiceShowsAndTheReplyArrivesByPolling() {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        Activity chat = t.open(RouteNavigator.getPathForName("customerService"));
        assertTrue(chat instanceof ChatActivity);

        ((EditText) chat.findViewById(R.id.bar_edit_text)).setText("血压偏高怎么办");
        chat.findViewById(R.id.bar_btn_send).performClick();
        t.await(() -> messages(chat).size() == 1);
        assertEquals("血压偏高怎么办", messages(chat).get(0).getContent());
        assertEquals("", ((EditText) chat.findViewById(R.id.bar_edit_text)).getText().toString());

        // the poll does not show the message sent a second time
        t.phone.run(Duration.ofSeconds(9));
        assertEquals(1, messages(chat).size());

        t.uc.reply("service:13800138000", "请少盐饮食，按时服药");
        t.phone.run(Duration.ofSeconds(9));
        t.await(() -> messages(chat).size() == 2);
        assertEquals("请少盐饮食，按时服药", messages(chat).get(1).getContent());
    }
}
