/*
 * Drives account screens as a user would, under Robolectric, against the test server. Each test
 * logs in, builds an activity and clicks its views or types into its fields. It then waits for the
 * asynchronous result and checks it on screen, in UserPrefs and in the server's store. The store
 * is touched only inside synchronized blocks on it. confirmDialog answers the app's one-field edit
 * dialog. refreshUser asks the server through the app's own ApiService, so a check sees the
 * server's answer rather than local state.
 */
package com.brataren.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.activity.user.AccountAndPwdActivity;
import com.brataren.client.activity.user.BindPhoneOrEmailActivity;
import com.brataren.client.activity.user.CutOutPicActivity;
import com.brataren.client.activity.user.EditHeadPicActivity;
import com.brataren.client.activity.user.EditProfileActivity;
import com.brataren.client.activity.user.EmailPhoneVerificationActivity;
import com.brataren.model.http.request.RequestIdAndTicket;
import com.brataren.model.http.response.ResponseUser;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/** J28 account security, J29 the Me tab, J30 edit the profile, J31 change the avatar. */
public class AccountTest extends AppTest {

	@Test
	public void bindingANewEmailAfterVerifyingByPasswordChangesWhatRefreshUserReturns() {
		login();
		// setup() takes the activity through create, start and resume, so its views are ready to
		// click.
		AccountAndPwdActivity account = Robolectric.buildActivity(AccountAndPwdActivity.class).setup().get();
		account.findViewById(R.id.rl_email).performClick();
		// user 1 has a phone, so the phone is offered first; the user picks the password instead
		EmailPhoneVerificationActivity verify = (EmailPhoneVerificationActivity) next(account, EmailPhoneVerificationActivity.class);
		// the code field has the focus as the screen opens (its layout asks for it)
		shadowOf(verify).setCurrentFocus(verify.findViewById(R.id.edit_vcode));
		// tvOther leaves the phone check that is offered first, and tv_password picks password
		// verification, which the title then confirms.
		verify.findViewById(R.id.tvOther).performClick();
		verify.findViewById(R.id.tv_password).performClick();
		assertEquals("密码验证", ((TextView) verify.findViewById(R.id.top_title)).getText().toString());
		// In password mode this field takes the password.
		type(verify, R.id.edit_phone_email, "123456");
		verify.findViewById(R.id.btn_next).performClick();
		// Waits until the server has accepted the password and the verification screen has closed
		// itself.
		waitFor(verify::isFinishing);

		BindPhoneOrEmailActivity bind = (BindPhoneOrEmailActivity) next(account, BindPhoneOrEmailActivity.class);
		type(bind, R.id.edit_phone_email, "man@example.com");
		bind.findViewById(R.id.bt_sendcode).performClick();
		// The button starts counting down once the request for a code has gone through, so the
		// code can be read only after that.
		waitFor(() -> LoginTest.countingDown(bind, R.id.bt_sendcode));
		type(bind, R.id.edit_vcode, code("man@example.com"));
		bind.findViewById(R.id.btn_ok).performClick();
		waitFor(bind::isFinishing);
		// Local prefs first, then the server's own answer, so a binding saved only on the device
		// would fail.
		assertEquals("man@example.com", UserPrefs.getEmail(bind));

		assertEquals("man@example.com", refreshUser().getUser().getEmail());
	}

	@Test
	public void theMeTabShowsTheNicknameFromTheServer() {
		login();
		// Written on the server directly, so the Me tab can show it only by fetching it.
		synchronized (server.store()) {
			server.store().user(1).addProperty("nickName", "满满");
		}
		Activity home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		home.findViewById(R.id.radio_button4).performClick();
		// The null check covers the time before the tab's views exist.
		waitFor(() -> home.findViewById(R.id.user_name) != null
				&& "满满".equals(((TextView) home.findViewById(R.id.user_name)).getText().toString()));
		assertEquals("满满", UserPrefs.getNickname(home));
	}

	@Test
	public void aNewNicknameIsSavedOnTheServerAndInUserPrefs() {
		login();
		EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
		edit.findViewById(R.id.ll_nickname).performClick();
		confirmDialog("小满满满");
		// Saving is asynchronous; once the prefs change, the screen and the server record are
		// checked too.
		waitFor(() -> "小满满满".equals(UserPrefs.getNickname(edit)));
		assertEquals("小满满满", ((TextView) edit.findViewById(R.id.text_nickname)).getText().toString());
		synchronized (server.store()) {
			assertEquals("小满满满", server.store().user(1).get("nickName").getAsString());
		}
	}

	@Test
	public void anEmptySignatureIsSentAsEmptyAndAShortNicknameIsRefused() {
		login();
		EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
		edit.findViewById(R.id.ll_desc).performClick();
		confirmDialog("");
		// An empty signature shows placeholder text on screen, while the prefs and the server both
		// store an empty string.
		waitFor(() -> "未添加简介".equals(((TextView) edit.findViewById(R.id.text_desc)).getText().toString()));
		assertEquals("", UserPrefs.getSignature(edit));
		synchronized (server.store()) {
			assertEquals("", server.store().user(1).get("signature").getAsString());
		}

		edit.findViewById(R.id.ll_nickname).performClick();
		// A one-character nickname is refused on the device with a toast, before any request.
		confirmDialog("小");
		assertEquals("昵称长度为4-20个字", toast());
	}

	@Test
	public void aCroppedAvatarIsUploadedAndTheProfileUrlServesThoseBytes() throws Exception {
		login();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), EditHeadPicActivity.class).putExtra("type", 0);
		EditHeadPicActivity head = Robolectric.buildActivity(EditHeadPicActivity.class, open).setup().get();
		head.findViewById(R.id.btn_pick).performClick();
		// Robolectric records the started activity instead of launching it, so the test answers
		// the pick itself.
		Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// the gallery answers with a picture file
		File picture = new File(head.getFilesDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A blank 200×200 PNG stands in for the chosen picture.
			Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// After the pick result, the screen starts cropping; the test builds CutOutPicActivity
		// from that intent itself.
		Intent crop = shadowOf(head).getNextStartedActivityForResult().intent;
		CutOutPicActivity cut = Robolectric.buildActivity(CutOutPicActivity.class, crop).setup().get();
		cut.findViewById(R.id.cutoutpic_confirm).performClick();
		Intent cropped = shadowOf(cut).getResultIntent();
		// The cropped image comes back as bytes in the result intent.
		byte[] bytes = cropped.getByteArrayExtra("targetByte");
		assertNotNull(bytes);

		// Handing the crop result back to the avatar screen starts the upload.
		shadowOf(head).receiveResult(crop, Activity.RESULT_OK, cropped);
		// Done when the saved avatar URL points at the test server and the screen has set
		// RESULT_OK.
		waitFor(() -> UserPrefs.getHeadPic(head).startsWith(server.root()) && shadowOf(head).getResultCode() == Activity.RESULT_OK);
		String url = UserPrefs.getHeadPic(head);
		synchronized (server.store()) {
			assertEquals(url, server.store().user(1).get("headPicture").getAsString());
		}
		try (InputStream in = new URL(url).openStream()) {
			// The server must serve exactly the cropped bytes.
			assertArrayEquals(bytes, in.readAllBytes());
		}
	}

	/** Types into the open edit dialog and presses its confirm button. */
	static void confirmDialog(String text) {
		// The edit dialog is the most recent dialog shown.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.commonDialogEditText)).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main-looper tasks the click posted, so the dialog's effects have happened
		// before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What refreshUser returns now for the logged-in user, asked through the app's ApiService. */
	static ResponseUser refreshUser() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		AtomicReference<String> reply = new AtomicReference<>();
		// The reply arrives as a message on the main looper, whose obj is a RequestHolder carrying
		// the raw response string.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				reply.set(((RequestHolder) msg.obj).response);
			}
		};
		RequestIdAndTicket request = new RequestIdAndTicket();
		request.setTicket(UserPrefs.getTicket(app));
		request.setUserId(UserPrefs.getUserId(app));
		ApiService.getInstance(app).refreshUser(handler, request, 1);
		// Polls until the handler has stored the reply, then parses it with Gson.
		waitFor(() -> reply.get() != null);
		return new Gson().fromJson(reply.get(), ResponseUser.class);
	}
}
