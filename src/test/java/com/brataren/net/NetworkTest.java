/*
 * Checks how ApiService delivers answers to a caller's Handler: each answer arrives as a Message
 * whose what is 0 for a reply and 2 for a network error. Its obj is a RequestHolder carrying the
 * caller's request type and the response text. The tests check a normal reply against the test
 * server's stored hot words, then a refused connection, and finally the home page being answered
 * from the cache once the server is stopped.
 */
package com.brataren.net;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brataren.client.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** Issue 5: replies, network errors and the home page's cache, through ApiService. */
public class NetworkTest extends AppTest {
	/**
	 * Filled on the main looper; each test waits on its size rather than on a callback.
	 */
	private final List<Message> replies = new ArrayList<>();
	private Handler handler;
	private ApiService api;

	@Before
	public void handlerAndApi() {
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The looper recycles a dispatched message after handleMessage returns, so a copy
				// is kept for the assertions.
				replies.add(Message.obtain(msg));
			}
		};
		api = ApiService.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void aReplyReachesTheHandlerWithItsRequestType() {
		// The reply must hold the first 3 stored hot words, and 17 must come back unchanged as the
		// holder's requestType.
		api.getHotWords(handler, 3, 17);
		waitFor(() -> !replies.isEmpty());

		assertEquals(0, replies.get(0).what);
		RequestHolder holder = (RequestHolder) replies.get(0).obj;
		assertEquals(17, holder.requestType);
		JsonObject reply = new JsonParser().parse(holder.response).getAsJsonObject();
		List<String> words = new ArrayList<>();
		reply.getAsJsonArray("searchHotWords").forEach(w -> words.add(w.getAsString()));
		assertEquals(server.store().hotWords.subList(0, 3), words);
	}

	@Test
	public void aRefusedConnectionArrivesAsANetworkError() throws Exception {
		int port;
		// Binding to port 0 and closing at once leaves a port that nothing listens on, so
		// connecting to it is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		System.setProperty("brataren.api", "http://127.0.0.1:" + port + "/Api");
		api.getHotWords(handler, 3, 17);
		waitFor(() -> !replies.isEmpty());

		assertEquals(2, replies.get(0).what);
		assertEquals(17, ((RequestHolder) replies.get(0).obj).requestType);
	}

	@Test
	public void theHomeIsAnsweredFromTheCacheWhenTheServerIsDown() {
		// RecommendHomeFragment asks for the home with the cache allowed (true)
		api.getHomeRecommendation(handler, 1, true);
		waitFor(() -> !replies.isEmpty());
		assertEquals(0, replies.get(0).what);

		// The second reply must still have what 0 and the same body, which shows it came from the
		// cache that the first call filled.
		server.stop();
		api.getHomeRecommendation(handler, 1, true);
		waitFor(() -> replies.size() == 2);

		assertEquals(0, replies.get(1).what);
		assertEquals(((RequestHolder) replies.get(0).obj).response, ((RequestHolder) replies.get(1).obj).response);
	}
}
