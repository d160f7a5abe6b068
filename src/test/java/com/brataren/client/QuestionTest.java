/*
 * Drives the question and answer screens in Robolectric against the AppTest server and checks what
 * they show against the server's store. One test walks from the question list into question 101's
 * answers and on to one answer's comments. Another logs in, publishes an answer to question 102,
 * then edits and deletes it through the answer detail's action dialog, reading the store after
 * each step. The static helpers openQuestion, comments and actions wait until a screen's data or
 * dialog is up before a test touches it, and answer finds a stored product by its describe text.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brataren.client.activity.AnswerDetailActivity;
import com.brataren.client.activity.AnswerListActivity;
import com.brataren.client.activity.PublishAnswerActivity;
import com.brataren.client.activity.QuestListActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J19, J20: questions and their answers; answering, editing and deleting an answer. */
public class QuestionTest extends AppTest {

	@Test
	public void aQuestionsAnswersAreListedAndOneOpensWithItsComments() {
		QuestListActivity quests = Robolectric.buildActivity(QuestListActivity.class).setup().get();
		RecyclerView questList = (RecyclerView) quests.findViewById(R.id.topic_list);
		waitFor(() -> questList.getAdapter() != null);
		// The first load of the question list is expected to hold 20 rows.
		assertEquals(20, questList.getAdapter().getItemCount());
		View first = row(questList, 0);
		assertEquals("置物架怎么固定？", ((TextView) first.findViewById(R.id.item_text_topic_header_title)).getText().toString());
		first.findViewById(R.id.item_text_topic_header_title).performClick();
		// Tapping the first title starts the answer list with question id 122 in the topicid
		// extra.
		assertEquals(122, shadowOf(quests).getNextStartedActivity().getIntExtra("topicid", 0));

		// question 101 pages its 42 answers by 40; the one with three comments is looked for among all
		AnswerListActivity answers = openQuestion(101);
		RecyclerView answerList = (RecyclerView) answers.findViewById(R.id.answerListRecyclerView);
		// The rows are a header, the first 40 answers and a footer, so 1 + 40 + 1 = 42.
		assertEquals(1 + 40 + 1, answerList.getAdapter().getItemCount());
		// Reaching row 40, the footer, is what this test relies on to load the rest; the wait
		// below then expects all 42 answers between header and footer.
		row(answerList, 40);
		waitFor(() -> answerList.getAdapter().getItemCount() == 1 + 42 + 1);
		int at = position(answerList, "回答 1：");
		row(answerList, at).findViewById(R.id.material_describe).performClick();
		AnswerDetailActivity detail = (AnswerDetailActivity) next(answers, AnswerDetailActivity.class);
		RecyclerView comments = comments(detail);
		// The header plus the three comments of answer 301.
		assertEquals(1 + 3, comments.getAdapter().getItemCount());
		// Every stored comment on answer 301 must sit below the header, that is, at a position
		// above 0.
		for (JsonObject comment : server.store().comments) {
			if (comment.get("spId").getAsInt() == 301) {
				assertTrue(position(comments, comment.get("content").getAsString()) > 0);
			}
		}
	}

	@Test
	public void anAnswerSentIsListedThenEditedAndDeleted() {
		login();
		AnswerListActivity answers = openQuestion(102);
		answers.findViewById(R.id.publishLayout).performClick();
		// The publish tap only records a start for a result, so the test builds
		// PublishAnswerActivity itself from the captured intent.
		ShadowActivity.IntentForResult write = shadowOf(answers).getNextStartedActivityForResult();
		PublishAnswerActivity publish = Robolectric.buildActivity(PublishAnswerActivity.class, write.intent).setup().get();
		EditText words = (EditText) publish.findViewById(R.id.et_answerText);
		shadowOf(publish).setCurrentFocus(words);
		words.setText("小厨房用挂架");
		publish.findViewById(R.id.right_text).performClick();
		// Waiting for the publish screen to finish lets the post reach the store before answer()
		// reads it.
		waitFor(publish::isFinishing);
		int spId = answer("小厨房用挂架").get("spId").getAsInt();
		assertEquals(102, answer("小厨房用挂架").get("topicId").getAsInt());
		// Handing RESULT_OK back by hand is what triggers the answer list's reload that the wait
		// below checks.
		shadowOf(answers).receiveResult(write.intent, Activity.RESULT_OK, null);
		RecyclerView answerList = (RecyclerView) answers.findViewById(R.id.answerListRecyclerView);
		// the question's one answer and the new one, between the header and the footer
		waitFor(() -> answerList.getAdapter().getItemCount() == 1 + 2 + 1);
		// the reload's progress goes away once the list is back
		assertEquals(View.GONE, answers.findViewById(R.id.progressLayout).getVisibility());
		int at = position(answerList, "小厨房用挂架");

		// its author edits it from the detail's menu
		row(answerList, at).findViewById(R.id.material_describe).performClick();
		AnswerDetailActivity detail = (AnswerDetailActivity) next(answers, AnswerDetailActivity.class);
		// Reaching row 0 of the comment list makes sure the answer has loaded before the more
		// button is checked.
		row(comments(detail), 0);
		View more = detail.findViewById(R.id.imv_nav_title_more);
		// The logged-in author sees the more button.
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// actions() stays null until the delete/edit dialog shows, so the click waits for it.
		waitFor(() -> actions() != null);
		actions().findViewById(R.id.btn_update).performClick();
		ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
		PublishAnswerActivity editor = Robolectric.buildActivity(PublishAnswerActivity.class, edit.intent).setup().get();
		EditText text = (EditText) editor.findViewById(R.id.et_answerText);
		// The editor opens holding the answer's current text.
		assertEquals("小厨房用挂架", text.getText().toString());
		shadowOf(editor).setCurrentFocus(text);
		text.setText("小厨房用挂架和抽屉");
		editor.findViewById(R.id.right_text).performClick();
		waitFor(editor::isFinishing);
		// Answers are stored as products, so the edit is read back through product(spId).
		assertEquals("小厨房用挂架和抽屉", server.store().product(spId).get("describe").getAsString());

		// and deletes it
		more.performClick();
		waitFor(() -> actions() != null);
		actions().findViewById(R.id.btn_del).performClick();
		// Deleting asks for a confirmation first.
		clickText(ShadowDialog.getLatestDialog(), "确定");
		waitFor(detail::isFinishing);
		// The detail ends with result code 22, and the product is gone from the store.
		assertEquals(22, shadowOf(detail).getResultCode());
		assertNull(server.store().product(spId));
	}

	@Test
	public void aGuestIsSentToLoginToAnswer() {
		AnswerListActivity answers = openQuestion(102);
		answers.findViewById(R.id.publishLayout).performClick();
		// A guest's tap starts LoginActivity for a result instead of the publish screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(answers).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void anEmptyAnswerIsNotSent() {
		login();
		// Built directly with the topicid and title extras, skipping the answer list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishAnswerActivity.class).putExtra("topicid", 102).putExtra("title", "小厨房怎么收纳？");
		PublishAnswerActivity publish = Robolectric.buildActivity(PublishAnswerActivity.class, intent).setup().get();
		EditText text = (EditText) publish.findViewById(R.id.et_answerText);
		View send = publish.findViewById(R.id.right_text);
		shadowOf(publish).setCurrentFocus(text);
		text.setText("好");
		// One character enables send; clearing the text disables it again.
		assertTrue(send.isEnabled());
		text.setText("");
		assertFalse(send.isEnabled());
		int before = server.store().products.size();
		// performClick calls the listener even on a disabled view, so the screen's own empty check
		// must keep the store unchanged and show the tip.
		send.performClick();
		// Leaves time for a request that should not be made.
		idle(300);
		assertEquals(before, server.store().products.size());
		assertEquals(publish.getString(R.string.empty_answer_tip), toast());
	}

	/** The answer's action dialog (delete, edit) once it shows. */
	static Dialog actions() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns null until the latest dialog is both showing and the one holding a delete
		// button, so waitFor can poll it.
		return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_del) != null ? dialog : null;
	}

	/** A question's answer list as QuestList and Discover open it, once the server's answer is shown. */
	static AnswerListActivity openQuestion(int topicId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerListActivity.class).putExtra("topicid", topicId);
		AnswerListActivity answers = Robolectric.buildActivity(AnswerListActivity.class, intent).setup().get();
		RecyclerView list = (RecyclerView) answers.findViewById(R.id.answerListRecyclerView);
		waitFor(() -> list.getAdapter() != null);
		return answers;
	}

	/** The comment list of the answer page shown, once its answer is loaded. */
	static RecyclerView comments(AnswerDetailActivity detail) {
		List<RecyclerView> found = new ArrayList<>();
		// The answer pager may hold several lists; only visible ones with an adapter count, and
		// found is cleared on each poll so lists from an earlier try don't linger.
		waitFor(() -> {
			found.clear();
			for (View list : lists(detail.answerPager)) {
				if (((RecyclerView) list).getAdapter() != null && list.getVisibility() == View.VISIBLE) {
					found.add((RecyclerView) list);
				}
			}
			return !found.isEmpty();
		});
		return found.get(0);
	}

	/**
	 * Collects every RecyclerView under view depth-first, without looking inside a RecyclerView's
	 * own children.
	 */
	static List<View> lists(View view) {
		List<View> l = new ArrayList<>();
		if (view instanceof RecyclerView) {
			l.add(view);
		} else if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				l.addAll(lists(((android.view.ViewGroup) view).getChildAt(i)));
			}
		}
		return l;
	}

	JsonObject answer(String describe) {
		// Holds the store's lock while walking products, as the other store reads here do; a
		// missing answer fails with its text rather than returning null.
		synchronized (server.store()) {
			for (JsonObject p : server.store().products) {
				if (describe.equals(p.get("describe").getAsString())) {
					return p;
				}
			}
		}
		throw new AssertionError("no answer " + describe);
	}
}
