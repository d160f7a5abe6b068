/*
 * Checks sharing product 2 from ContentDetailActivity's share panel to QQ, Weibo and WeChat, and
 * the share sheet of WebActivity. Each detail test opens the product through
 * ProductDetailTest.open, taps the panel target at a grid position (1 for QQ, 2 for Weibo, 0 for
 * WeChat), then reads what reached that target: Tencent's last share params, WeiboShareSDK's last
 * request, or the intent started toward the WeChat package. For QQ and Weibo it also checks the
 * one share record the server stored, through assertRecorded. title() and link() give the expected
 * title and share address from the store and the server root.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.WebActivity;
import com.brataren.client.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J14: a product shared to QQ, Weibo and WeChat from its detail's share panel; the in-app web page's share sheet. */
public class ShareTest extends AppTest {

	/**
	 * The product every detail test shares.
	 */
	private static final int SP_ID = 2;

	@Test
	public void sharingToQqHandsTheProductToQqAndTheServerRecordsIt() {
		login();
		ContentDetailActivity detail = ProductDetailTest.open(SP_ID);
		share(detail, 1);
		// The server record arrives after the share hands off, so the test waits for it.
		waitFor(() -> shares() > 0);
		Bundle sent = Tencent.getLastShareParams();
		assertEquals(title(), sent.getString("title"));
		assertEquals(link(), sent.getString("targetUrl"));
		// QQ shares are stored with target 3 and the logged-in user's id.
		assertRecorded(3, UserPrefs.getUserId(detail));
	}

	@Test
	public void sharingToWeiboHandsTheProductToWeiboAndTheServerRecordsIt() {
		login();
		ContentDetailActivity detail = ProductDetailTest.open(SP_ID);
		// Kept so the wait below can tell a new request apart by identity.
		BaseRequest before = WeiboShareSDK.getLastRequest();
		share(detail, 2);
		// The Weibo share goes through WXEntryActivity, which the test must build itself from the
		// started intent.
		Intent start = shadowOf(detail).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), start.getComponent().getClassName());
		ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, start).setup();
		waitFor(() -> WeiboShareSDK.getLastRequest() != before);
		SendMultiMessageToWeiboRequest sent = (SendMultiMessageToWeiboRequest) WeiboShareSDK.getLastRequest();
		assertTrue(sent.multiMessage.textObject.text.startsWith("【" + title() + "】"));
		assertEquals(link(), ((WebpageObject) sent.multiMessage.mediaObject).actionUrl);

		// the Weibo client answers by starting the entry again with its result
		Intent[] answer = new Intent[1];
		// The array holds the captured intent, since the lambda cannot assign a local variable.
		waitFor(() -> (answer[0] = shadowOf(entry.get()).getNextStartedActivity()) != null);
		// newIntent delivers the Weibo answer to the running entry activity.
		entry.newIntent(answer[0]);
		waitFor(() -> shares() > 0);
		// Weibo shares are stored with target 0.
		assertRecorded(0, UserPrefs.getUserId(detail));
		assertTrue(entry.get().isFinishing());
	}

	@Test
	public void sharingToWeChatBuildsARequestWithTheProductsLink() {
		// a WeChat app on the device, which the SDK looks for before it sends anything
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		weChat.applicationInfo = new ApplicationInfo();
		weChat.applicationInfo.packageName = weChat.packageName;
		// Without this installed package no intent toward WeChat is started.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

		ContentDetailActivity detail = ProductDetailTest.open(SP_ID);
		share(detail, 0);
		Intent[] toWeChat = new Intent[1];
		waitFor(() -> (toWeChat[0] = shadowOf(detail).getNextStartedActivity()) != null);
		assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
		// The link may sit in a nested bundle, so holds searches them all; the extras are printed
		// if it fails.
		assertTrue(toWeChat[0].getExtras().toString(), holds(toWeChat[0].getExtras(), link()));
	}

	@Test
	public void theWebPagesSheetSharesItToQqAndCopiesItsAddress() {
		// a subject with a web address, opened as the subject list opens it
		String url = server.root() + "/page/subject-12.html";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
				.putExtra("id", 12).putExtra("url", url).putExtra("pic", server.root() + "/img/sj12.png").putExtra("title", "年度好物");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		web.findViewById(R.id.share_container).performClick();
		// QQ gets the title and address passed in the intent extras.
		web.findViewById(R.id.sheet_btn_qq).performClick();
		Bundle sent = Tencent.getLastShareParams();
		assertEquals("年度好物", sent.getString("title"));
		assertEquals(url, sent.getString("targetUrl"));

		// copy takes the address the web view shows (the page with the app's ?show=0)
		web.findViewById(R.id.share_container).performClick();
		web.findViewById(R.id.sheet_btn_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied address is the page URL with ?show=0 appended.
		assertEquals(url + "?show=0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	// ---- helpers

	/** Taps the share button and then the target at this place of the share panel. */
	static void share(ContentDetailActivity detail, int position) {
		detail.findViewById(R.id.share).performClick();
		PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(panel.isShowing());
		// Lays out the panel so the grid has child views before getChildAt is called.
		layout(panel.getContentView());
		GridView targets = grid(panel.getContentView());
		// The position doubles as the item id.
		targets.performItemClick(targets.getChildAt(position), position, position);
	}

	/**
	 * Depth-first search returning the first GridView under view, or null if there is none.
	 */
	static GridView grid(View view) {
		if (view instanceof GridView) {
			return (GridView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			GridView found = grid(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static boolean holds(Bundle extras, String value) {
		for (String key : extras.keySet()) {
			Object v = extras.get(key);
			// Non-String values never equal the string, and nested bundles are searched
			// recursively.
			if (value.equals(v) || v instanceof Bundle && holds((Bundle) v, value)) {
				return true;
			}
		}
		return false;
	}

	String title() {
		// Read from the store so the check follows whatever title product 2 holds.
		return server.store().product(SP_ID).get("title").getAsString();
	}

	/** The link the server gives the product to share. */
	String link() {
		// For product 2 this is the server root followed by /share/product/2.
		return server.root() + "/share/product/" + SP_ID;
	}

	int shares() {
		// Read under the store's lock, as the other store reads here do.
		synchronized (server.store()) {
			return server.store().shares.size();
		}
	}

	/** The server holds one share of the product, to this target, by this user. */
	void assertRecorded(int target, int userId) {
		synchronized (server.store()) {
			// Exactly one share must have been stored, so a second record fails the test.
			assertEquals(1, server.store().shares.size());
			JsonObject share = server.store().shares.get(0);
			assertEquals(SP_ID, share.get("itemId").getAsInt());
			assertEquals(link(), share.get("itemUrl").getAsString());
			assertEquals(target, share.get("targetTo").getAsInt());
			assertEquals(userId, share.get("userId").getAsInt());
		}
	}
}
