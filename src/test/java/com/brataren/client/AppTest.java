package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.net.ApiService;
import com.brataren.net.CacheManager;
import com.brataren.net.RequestManager;
import com.brataren.util.DialogManager;
import com.brataren.util.FileUtils;
import com.brataren.util.ToastUtils;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

/**
 * Starts the stand-in API server for each test and points the app at it with brataren.api.
 * Robolectric gives each test a new app while static fields live on from test to test, so the
 * app's singletons and switches are put back as a fresh start of the app would find them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ApiServer server;

	@Before
	public void startServer() throws Exception {
		// AppConfig reads the external storage path when it loads; Robolectric's default is "removed".
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// ApiService, RequestManager, CacheManager and FileUtils keep the first context they get, an earlier test's app.
		for (Class<?> type : new Class<?>[] {ApiService.class, RequestManager.class, CacheManager.class, FileUtils.class}) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// The app keeps one update dialog for its whole run, made with an earlier test's activity.
		DialogManager.instance = null;
		// ButterKnife ignores clicks until a runnable it posts runs; one posted as a test ended is dropped with that test's looper.
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.set(null, true);
		server = ApiServer.start(0);
		System.setProperty("brataren.api", server.apiBase());
	}

	@After
	public void stopServer() throws Exception {
		// Replies still on their way belong to this test's app: cancelled, none lands in the next one's.
		Field instance = RequestManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		if (instance.get(null) != null) {
			Field queue = RequestManager.class.getDeclaredField("requestQueue");
			queue.setAccessible(true);
			((RequestQueue) queue.get(instance.get(null))).cancelAll(request -> true);
			((RequestQueue) queue.get(instance.get(null))).stop();
		}
		// ToastUtils keeps one Toast, made with this test's app.
		Field toast = ToastUtils.class.getDeclaredField("toast");
		toast.setAccessible(true);
		toast.set(null, null);
		server.stop();
	}

	/** Runs the main looper until the condition holds: replies arrive from Volley's threads. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for this long. */
	protected static void idle(long millis) {
		long until = System.currentTimeMillis() + millis;
		waitFor(() -> System.currentTimeMillis() > until);
	}

	/** Logs in through the app's login screen as the seed's user 1 (13800000001, password 123456). */
	protected static void login() {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edit_login_account)).setText("13800000001");
		((EditText) login.findViewById(R.id.edit_login_pwd)).setText("123456");
		login.findViewById(R.id.button_login).performClick();
		waitFor(() -> UserPrefs.isLoggedIn(login));
	}

	/** Starts the activity the screen just started, with its intent. */
	protected static Activity next(Activity from, Class<? extends Activity> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The intent of the activity the app started last, which must be of this screen. */
	protected static Intent nextStarted(Class<? extends Activity> screen) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Taps into the field (which focuses it) and types the text. */
	protected static void type(Activity activity, int id, String text) {
		EditText edit = (EditText) activity.findViewById(id);
		edit.requestFocus();
		// Robolectric's Activity.getCurrentFocus answers what the test sets, not the focused view
		shadowOf(activity).setCurrentFocus(edit);
		edit.setText(text);
	}

	/** The text of the last toast (ToastUtils shows it in its own view), or null. */
	protected static String toast() {
		TextView text = ShadowToast.getLatestToast() == null ? null
				: (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tost_tv);
		return text == null ? null : text.getText().toString();
	}

	/** Lays the view out again at its size (a whole screen for a popup's content not laid out yet), as the next frame would. */
	protected static void layout(View view) {
		int width = view.getWidth() > 0 ? view.getWidth() : 1080, height = view.getHeight() > 0 ? view.getHeight() : 1920;
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
	}

	/** The row at this position, scrolled into view and bound. */
	protected static View row(RecyclerView list, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		list.stopScroll();
		list.scrollToPosition(position);
		layout(list);
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
		assertNotNull("row " + position, holder);
		return holder.itemView;
	}

	/** The position of the first row with a text that holds this text (a reply shows "回复@name:text"), or -1. */
	protected static int position(RecyclerView list, String text) {
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			for (String shown : texts(row(list, i))) {
				if (shown.contains(text)) {
					return i;
				}
			}
		}
		return -1;
	}

	/** The texts of the view and the views in it, in order. */
	protected static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The first view showing exactly this text, or null. */
	protected static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Clicks the view showing this text in a dialog (MaterialDialog's buttons have no ids). */
	protected static void clickText(Dialog dialog, String text) {
		View found = find(dialog.getWindow().getDecorView(), text);
		assertNotNull(text, found);
		found.performClick();
	}

	/** The texts of the views with this id in the list's rows, top to bottom. */
	protected static List<String> titles(ViewGroup list, int id) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View text = list.getChildAt(i).findViewById(id);
			if (text instanceof TextView && text.isShown())
				texts.add(((TextView) text).getText().toString());
		}
		return texts;
	}

	/** The list's row whose view with this id shows this text. */
	protected static View rowWithText(ViewGroup list, int id, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i).findViewById(id);
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
				return list.getChildAt(i);
		}
		throw new AssertionError("no row shows " + text);
	}

	protected static String str(JsonObject o, String field) {
		return o.get(field).getAsString();
	}

	/** The code the server sent to this phone or email (what the user reads in the message). */
	protected String code(String account) {
		synchronized (server.store()) {
			return server.store().codeFor(account);
		}
	}
}
