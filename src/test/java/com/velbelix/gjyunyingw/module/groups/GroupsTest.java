package com.velbelix.gjyunyingw.module.groups;

import static com.velbelix.gjyunyingw.module.Taps.login;
import static com.velbelix.gjyunyingw.module.Taps.texts;
import static com.velbelix.gjyunyingw.module.Taps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.PublicVPAdapter;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.Taps;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.Server;
import stubserver.parts.Modules;

/** The groups hub as MainActivity opens it: hot topics, joined groups, groups by interest; a group, its topics, a topic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupsTest {
    private Phone phone;
    private User user;

    @Before
    public void setUp() {
        Server.start();
        Server.reset().part(Modules.class).addUser("13700000006", "secret1", "乐乐妈妈");
        phone = new Phone();
        user = login(phone, "13700000006", "secret1");
    }

    private void tap(View v) {
        Taps.tap(phone, v);
    }

    /** The hub on one of its tabs, as the home screen's "more topics" opens it. */
    private View hubTab(String title, int index) {
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        main.toTopicsList();
        phone.run(Duration.ofSeconds(2));
        Activity hub = phone.top();
        assertTrue(hub instanceof GroupsActivity);
        tap(withText(hub.findViewById(R.id.magic_indicator), title));
        return page(hub, index);
    }

    private static View page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(index, pager.getCurrentItem());
        return ((PublicVPAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private void pull(View page) {
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        phone.run(Duration.ofSeconds(2));
    }

    private long id() {
        return user.getEntity().getUser().getId();
    }

    @Test
    public void interestTabListsTheGroupsOfTheChosenSubject() {
        View interest = hubTab("感兴趣", 2);
        List<String> shown = texts(interest);
        assertTrue(shown.containsAll(List.of("备孕", "孕期", "育儿", "备孕交流圈")));
        assertFalse(shown.contains("宝宝辅食圈"));
        Taps.tapRow(phone, withText(interest.findViewById(R.id.group_menu_rlv), "育儿"));
        List<String> parenting = texts(interest.findViewById(R.id.group_content_rlv));
        assertEquals(List.of("宝宝辅食圈", "早教互助圈"), parenting);
    }

    @Test
    public void joiningAGroupListsItAsJoinedAndExitingLeavesIt() {
        View joined = hubTab("已加入", 1);
        assertEquals(View.VISIBLE, joined.findViewById(R.id.groups_not_join).getVisibility());
        Taps.tapRow(phone, withText(joined.findViewById(R.id.groups_rlv), "孕期妈妈圈"));
        Activity group = phone.top();
        assertTrue(group instanceof GroupsInfoActivity);
        tap(group.findViewById(R.id.title_bar_image));
        assertEquals("未加入圈子不能发表话题", ShadowToast.getTextOfLatestToast());

        tap(group.findViewById(R.id.recommend_join));
        group.finish();
        pull(joined);
        assertEquals(View.VISIBLE, joined.findViewById(R.id.groups_joined_layout).getVisibility());
        assertTrue(texts(joined.findViewById(R.id.groups_view_pager)).contains("孕期妈妈圈"));
        assertFalse(texts(joined.findViewById(R.id.groups_rlv)).contains("孕期妈妈圈"));

        Taps.tapRow(phone, withText(joined.findViewById(R.id.groups_view_pager), "孕期妈妈圈"));
        tap(phone.top().findViewById(R.id.recommend_join));
        phone.top().finish();
        pull(joined);
        assertEquals(View.VISIBLE, joined.findViewById(R.id.groups_not_join).getVisibility());
    }

    @Test
    public void aMemberPublishesATopicAndTheGroupListsIt() {
        View joined = hubTab("已加入", 1);
        Taps.tapRow(phone, withText(joined.findViewById(R.id.groups_rlv), "宝宝辅食圈"));
        Activity group = phone.top();
        tap(group.findViewById(R.id.recommend_join));
        tap(group.findViewById(R.id.title_bar_image));
        Activity publish = phone.top();
        assertTrue(publish instanceof PublishTopicActivity);
        tap(publish.findViewById(R.id.title_bar_bt));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.topic_title)).setText("南瓜泥怎么做更细腻");
        ((TextView) publish.findViewById(R.id.topic_content)).setText("蒸熟后用勺子压，再过一遍筛。");
        tap(publish.findViewById(R.id.title_bar_bt));
        tap(withText(phone.dialog().getWindow().getDecorView(), "确定"));
        assertTrue(publish.isFinishing());

        View all = page(group, 0);
        pull(all);
        List<String> topics = texts(all.findViewById(R.id.groups_rlv));
        assertTrue(topics.toString(), topics.containsAll(List.of("南瓜泥怎么做更细腻", "六个月宝宝第一口辅食吃什么")));
    }

    @Test
    public void aCommentShowsUnderItsTopicAndPraiseCountsOncePerUser() {
        View hot = hubTab("热门话题", 0);
        Taps.tapRow(phone, withText(hot, "孕晚期如何缓解腰酸"));
        Activity topic = phone.top();
        assertTrue(topic instanceof TopicInfoActivity);
        ((TextView) topic.findViewById(R.id.topic_comment_input)).setText("我也是，侧睡好多了");
        tap(topic.findViewById(R.id.topic_comment_create));
        View comments = topic.findViewById(R.id.topic_info_rlv);
        assertTrue(texts(comments).containsAll(List.of("乐乐妈妈", "我也是，侧睡好多了")));

        TextView praise = topic.findViewById(R.id.topic_info_praise_count);
        assertEquals("0", praise.getText().toString());
        tap(topic.findViewById(R.id.topic_praise));
        assertEquals("1", praise.getText().toString());
        tap(topic.findViewById(R.id.topic_praise));
        assertEquals("1", praise.getText().toString());

        tap(comments.findViewById(R.id.topic_comment_praise));
        assertEquals("1", ((TextView) comments.findViewById(R.id.topic_info_praise)).getText().toString());
    }

    @Test
    public void theAuthorsPageListsOnlyHerTopics() {
        RetrofitHelper.getServiceAPI().joinGroup(id(), groupId("备孕交流圈")).blockingFirst();
        View joined = hubTab("已加入", 1);
        Taps.tapRow(phone, withText(joined.findViewById(R.id.groups_view_pager), "备孕交流圈"));
        tap(phone.top().findViewById(R.id.title_bar_image));
        Activity publish = phone.top();
        ((TextView) publish.findViewById(R.id.topic_title)).setText("备孕要戒咖啡吗");
        ((TextView) publish.findViewById(R.id.topic_content)).setText("每天一杯拿铁，要不要停？");
        tap(publish.findViewById(R.id.title_bar_bt));
        tap(withText(phone.dialog().getWindow().getDecorView(), "确定"));
        View all = page(phone.top(), 0);
        pull(all);
        Taps.tapRow(phone, withText(all, "备孕要戒咖啡吗"));
        tap(phone.top().findViewById(R.id.topic_info_user));
        Activity author = phone.top();
        assertTrue(author instanceof PersonageTopicActivity);
        List<String> shown = texts(author.findViewById(R.id.topics_rlv));
        assertTrue(shown.contains("备孕要戒咖啡吗"));
        assertFalse(shown.contains("备孕期间需要补充叶酸吗？"));
    }

    private long groupId(String name) {
        return RetrofitHelper.getServiceAPI().getMyGroups(id(), 1).blockingFirst().getEntity().getHotGroupList().stream()
                .filter(g -> name.equals(g.getName())).findFirst().get().getId();
    }
}
