/*
 * Drives the question-and-answer screens through a Phone against the stub server, with a seeded
 * user logged in before each test. Each test starts QAActivity, taps views through Taps so the app
 * has time to answer, then reads the texts of the list to check what came back from the server.
 * The tall h2000dp screen lets the RecyclerView lay out more rows at once, which matters because
 * texts only sees rows that exist as views.
 */
package com.velbelix.gjyunyingw.module.discover;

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

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.Taps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.Server;
import stubserver.parts.Modules;

/** Questions and answers: the list (asker, question text) and its search by title, asking, answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QATest {
    private Phone phone;

    @Before
    public void setUp() {
        // Reset comes before addUser, so each test sees the Modules data plus this one account.
        Server.start();
        Server.reset().part(Modules.class).addUser("13700000007", "secret1", "朵朵妈妈");
        // The Phone must exist before login, which saves the user into phone.app.
        phone = new Phone();
        login(phone, "13700000007", "secret1");
    }

    private void tap(View v) {
        Taps.tap(phone, v);
    }

    @Test
    public void anAskedQuestionIsListedAndSearchFindsByTitle() {
        Activity qa = phone.start(new Intent(phone.app, QAActivity.class));
        // A seeded entry, checked again after the search to show it is filtered out.
        assertTrue(texts(qa.findViewById(R.id.qa_rlv)).contains("每天一杯以内可以吗"));
        tap(qa.findViewById(R.id.qa_floating));
        Activity ask = phone.top();
        assertTrue(ask instanceof IAskActivity);
        ((TextView) ask.findViewById(R.id.question_title)).setText("孕早期可以游泳吗");
        ((TextView) ask.findViewById(R.id.question_content)).setText("怀孕八周，平时常去游泳馆");
        tap(ask.findViewById(R.id.question_submit));
        // Submitting finishes the ask screen; the list read next shows that QAActivity now holds
        // the new question.
        assertTrue(ask.isFinishing());
        List<String> listed = texts(qa.findViewById(R.id.qa_rlv));
        // The list shows a question's content rather than its title, with the asker's display
        // name, and the seeded entry stays.
        assertTrue(listed.containsAll(List.of("朵朵妈妈", "怀孕八周，平时常去游泳馆", "每天一杯以内可以吗")));

        ((TextView) qa.findViewById(R.id.qa_input)).setText("游泳");
        tap(qa.findViewById(R.id.qa_search));
        List<String> found = texts(qa.findViewById(R.id.qa_rlv));
        assertTrue(found.contains("怀孕八周，平时常去游泳馆"));
        // The search keeps only entries that match the typed word, so the seeded entry without it
        // drops out.
        assertFalse(found.contains("每天一杯以内可以吗"));
    }

    @Test
    public void anAnswerShowsUnderTheQuestion() {
        Activity qa = phone.start(new Intent(phone.app, QAActivity.class));
        // tapRow climbs from the matched text to the first parent with a click listener, which is
        // the row itself.
        Taps.tapRow(phone, withText(qa.findViewById(R.id.qa_rlv), "每天一杯以内可以吗"));
        Activity info = phone.top();
        assertTrue(info instanceof QAInfoActivity);
        // The row was found by its content text, while the detail screen's title field shows a
        // different string, the question's title.
        assertEquals("孕期可以喝咖啡吗？", ((TextView) info.findViewById(R.id.qa_info_title)).getText().toString());
        ((TextView) info.findViewById(R.id.qa_answer_input)).setText("建议每天咖啡因不超过200毫克");
        tap(info.findViewById(R.id.qa_answer_create));
        assertTrue(texts(info.findViewById(R.id.qa_info_rlv)).containsAll(List.of("朵朵妈妈", "建议每天咖啡因不超过200毫克")));
        // After a posted answer, the input is empty again.
        assertEquals("", ((TextView) info.findViewById(R.id.qa_answer_input)).getText().toString());
    }
}
