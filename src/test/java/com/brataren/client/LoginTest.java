/*
 * Exercises phone login, third-party login, registration and password reset against the test
 * server. Each test drives the activities by typing into fields and clicking, then waits for the
 * screen to finish or for a toast. It then compares what UserPrefs holds with the store's tickets
 * and users. Registration and reset read the issued code through code(phone) only after the send
 * button starts counting down. Store reads that may overlap a request are made inside
 * synchronized(server.store()).
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.activity.user.AgreementWebActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.activity.user.RegisterActivity;
import com.brataren.client.activity.user.RetrieveActivity;
import com.brataren.util.token.TokenStore;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J24 log in, J25 log in with QQ or Weibo, J26 register, J27 reset a forgotten password. */
public class LoginTest extends AppTest {

	@Test
	public void theRightPasswordLogsInAndStoresTheTicket() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// This account and password belong to seeded user 1, as the assertions on the ticket's
		// user id and nickname below require.
		submit(login, "13800000001", "123456");
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		String ticket = UserPrefs.getTicket(login);
		synchronized (server.store()) {
			// The store's tickets map goes from ticket to user id, so the ticket saved on the
			// device must map to 1.
			assertEquals(Integer.valueOf(1), server.store().tickets.get(ticket));
		}
		assertEquals(1, UserPrefs.getUserId(login));
		assertEquals("小满", UserPrefs.getNickname(login));
		assertEquals("phone", UserPrefs.getLoginType(login));
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		submit(login, "13800000001", "654321");
		// The message comes from the server's answer, so the test waits for the toast rather than
		// reading it once. The activity stays open and the user stays logged out.
		waitFor(() -> "密码错误".equals(toast()));
		assertFalse(login.isFinishing());
		assertFalse(UserPrefs.isLoggedIn(login));
	}

	@Test
	public void anEmptyFieldIsRefusedWithoutARequest() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The ticket count is taken before submitting. An unchanged count afterwards shows that no
		// login was issued, and the toast can be read at once because the refusal needs no answer
		// from the server.
		int tickets = server.store().tickets.size();
		submit(login, "13800000001", "");
		assertEquals("用户名或密码不能为空", toast());
		assertEquals(tickets, server.store().tickets.size());
	}

	@Test
	public void qqLoginThroughTheStandInEndsLoggedIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// tap is used rather than performClick, so a button that is hidden or has no size fails
		// the test.
		tap(login.findViewById(R.id.iv_login_qq));
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		synchronized (server.store()) {
			JsonObject user = server.store().userByTicket(UserPrefs.getTicket(login));
			assertNotNull(user);
			// A non-empty thirdQq field shows that the server user was reached through this login
			// path.
			assertFalse(user.get("thirdQq").getAsString().isEmpty());
			assertEquals(user.get("nickName").getAsString(), UserPrefs.getNickname(login));
		}
	}

	@Test
	public void weiboLoginsOfOneWeiboAccountReachOneUserKeyedOnItsUid() {
		// Two separate login activities each sign in through the same account. Equal user ids show
		// that the second login reached the existing user rather than creating another.
		int[] users = new int[2];
		for (int i = 0; i < 2; i++) {
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			tap(login.findViewById(R.id.iv_login_weibo));
			waitFor(login::isFinishing);
			users[i] = UserPrefs.getUserId(login);
			// the uid is what binding Weibo to an account sends (J28)
			assertEquals(TokenStore.read(login).getUid(), server.store().userByTicket(UserPrefs.getTicket(login)).get("thirdSina").getAsString());
		}
		assertEquals(users[0], users[1]);
	}

	@Test
	public void registerWithTheIssuedCodeThenLogInWithThatPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.text_registered).performClick();
		RegisterActivity register = (RegisterActivity) next(login, RegisterActivity.class);
		type(register, R.id.user_phone_input, "13900000009");
		register.findViewById(R.id.send_security_code_button).performClick();
		// The code is read only once the button is disabled and counting down, which the helper
		// ties to the server having sent the code.
		waitFor(() -> countingDown(register, R.id.send_security_code_button));
		type(register, R.id.security_code_input, code("13900000009"));
		type(register, R.id.user_password_input, "abc12345");
		register.findViewById(R.id.complete_register_button).performClick();
		waitFor(register::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
		assertTrue(UserPrefs.isLoggedIn(register));

		// Clearing the prefs logs the device out, so the second login depends only on the new
		// password the server holds.
		UserPrefs.clear(register);
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		submit(again, "13900000009", "abc12345");
		waitFor(again::isFinishing);
		assertTrue(UserPrefs.isLoggedIn(again));
	}

	@Test
	public void aShortPasswordIsRefusedAndTheAgreementOpens() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.user_phone_input, "13900000009");
		type(register, R.id.security_code_input, "123456");
		type(register, R.id.user_password_input, "abc");
		register.findViewById(R.id.complete_register_button).performClick();
		// Only the password-length refusal is checked here, so the code typed is never compared
		// with one the server issued.
		assertEquals("密码长度为6-20位", toast());

		TextView agreement = (TextView) register.findViewById(R.id.agreement_view);
		Spanned text = (Spanned) agreement.getText();
		// The agreement link is the first clickable span in the text. Calling its onClick directly
		// starts the web activity without a touch.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
		Intent web = shadowOf(register).getNextStartedActivity();
		assertEquals(AgreementWebActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("url").startsWith(server.root()));
	}

	@Test
	public void resetThenLogInWithTheNewPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forget_password).performClick();
		RetrieveActivity retrieve = (RetrieveActivity) next(login, RetrieveActivity.class);
		type(retrieve, R.id.retrieve_edit_username, "13800000002");
		retrieve.findViewById(R.id.retrieve_btn_sendvcode).performClick();
		waitFor(() -> countingDown(retrieve, R.id.retrieve_btn_sendvcode));
		type(retrieve, R.id.retrieve_edit_vcode, code("13800000002"));
		type(retrieve, R.id.retrieve_edit_password, "newpass1");
		type(retrieve, R.id.retrieve_edit_re_password, "newpass1");
		retrieve.findViewById(R.id.retrieve_btn_ok).performClick();
		waitFor(retrieve::isFinishing);

		// The login activity that opened the reset screen is reused. After the reset, the new
		// password must log in user 2.
		submit(login, "13800000002", "newpass1");
		waitFor(login::isFinishing);
		synchronized (server.store()) {
			assertEquals(Integer.valueOf(2), server.store().tickets.get(UserPrefs.getTicket(login)));
		}
	}

	@Test
	public void mismatchedNewPasswordsAreRefused() {
		RetrieveActivity retrieve = Robolectric.buildActivity(RetrieveActivity.class).setup().get();
		type(retrieve, R.id.retrieve_edit_username, "13800000002");
		type(retrieve, R.id.retrieve_edit_vcode, "123456");
		type(retrieve, R.id.retrieve_edit_password, "newpass1");
		type(retrieve, R.id.retrieve_edit_re_password, "newpass2");
		retrieve.findViewById(R.id.retrieve_btn_ok).performClick();
		assertEquals("两次输入的密码不一致", toast());
		assertFalse(retrieve.isFinishing());
		// Send was never tapped in this test, and a null code confirms that no code was issued for
		// this phone.
		assertNull(code("13800000002"));
	}

	/**
	 * Fills both fields and clicks login without waiting, so each caller waits for finishing or a
	 * toast itself.
	 */
	static void submit(LoginActivity login, String account, String password) {
		type(login, R.id.edit_login_account, account);
		type(login, R.id.edit_login_pwd, password);
		login.findViewById(R.id.button_login).performClick();
	}

	/** The send-code button counts down once the server has sent the code. */
	static boolean countingDown(Activity activity, int button) {
		TextView view = (TextView) activity.findViewById(button);
		// The suffix check tells the countdown apart from the button's normal label, and the
		// disabled state must hold as well.
		return !view.isEnabled() && view.getText().toString().endsWith("秒后重发");
	}

	/** Taps the view as a finger would: it has to show, at a size. */
	static void tap(View view) {
		// Idling first lets pending layout run, so the visibility and size checks see measured
		// values.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
		view.performClick();
	}
}
