// A stand-in for the app's API server (the app has no server here), written from the app's calls
// in net/ApiService and the screens that read the replies. This file: the HTTP side.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves POST /Api/&lt;path&gt; (a JSON body, a JSON reply with status and message), the Qiniu form
 * upload at POST / (fields key, token, file; reply {"hash", "key"}), and GET /&lt;path&gt; for the
 * files it holds (seed images, uploads, pages). Paths the data holds as "/..." are answered as
 * absolute URLs on this server.
 */
public class ApiServer {
	private final HttpServer http;
	private final Store store;
	private final Api api;

	private ApiServer(int port) throws IOException {
		store = new Store();
		api = new Api(store);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts a server on this port (0 = a free port), seeded from stubs/server/seed.json. */
	public static ApiServer start(int port) {
		try {
			return new ApiServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** http://127.0.0.1:&lt;port&gt;, where uploads go and files are served from. */
	public String root() {
		return "http://127.0.0.1:" + port();
	}

	public String apiBase() {
		return root() + "/Api";
	}

	/** What the server holds; lock it (synchronized) to read while the app may be calling. */
	public Store store() {
		return store;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) {
		ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(server.apiBase());
	}

	private void handle(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			boolean post = "POST".equals(x.getRequestMethod());
			byte[] body = x.getRequestBody().readAllBytes();
			synchronized (store) {
				if (post && path.startsWith("/Api/")) {
					String text = new String(body, StandardCharsets.UTF_8).trim();
					JsonObject q = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
					JsonElement reply = api.call(path.substring(4), q);
					if (reply == null)
						send(x, 404, "text/plain", "no such endpoint: " + path);
					else
						send(x, 200, "application/json;charset=utf-8", absolute(reply).toString());
				} else if (post && path.equals("/")) {
					upload(x, body);
				} else if (store.files.containsKey(path.substring(1))) {
					String type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
					send(x, 200, type, store.files.get(path.substring(1)));
				} else if (path.matches("/share/product/\\d+") && store.product(Integer.parseInt(path.substring(15))) != null) {
					JsonObject p = store.product(Integer.parseInt(path.substring(15)));
					send(x, 200, "text/html;charset=utf-8", "<html><body><h1>" + Store.str(p, "title") + "</h1><img src=\""
							+ absolute(new JsonPrimitive(Store.str(p, "focusImg"))).getAsString() + "\"/><p>" + Store.str(p, "describe") + "</p></body></html>");
				} else {
					send(x, 404, "text/plain", "not found: " + path);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(x, 500, "text/plain", String.valueOf(e));
		}
	}

	/** Qiniu form upload: checks the token getToken issued, stores the file under its key. */
	private void upload(HttpExchange x, byte[] body) throws Exception {
		String type = x.getRequestHeaders().getFirst("Content-Type");
		Map<String, byte[]> parts = type == null || !type.contains("boundary=") ? new HashMap<>()
				: multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
		String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
		setExactHeader(x, "X-Reqid", Long.toHexString(System.nanoTime()));
		if (!store.uploadTokens.contains(token) || !parts.containsKey("file")) {
			send(x, 401, "application/json", "{\"error\":\"" + (parts.containsKey("file") ? "bad token" : "file not specified") + "\"}");
			return;
		}
		byte[] file = parts.get("file");
		String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
		String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
		store.files.put(key, file);
		JsonObject reply = new JsonObject();
		reply.addProperty("hash", hash);
		reply.addProperty("key", key);
		send(x, 200, "application/json", reply.toString());
	}

	/**
	 * The Qiniu SDK takes an upload as done only with a header named exactly "X-Reqid", but
	 * HttpServer's Headers store names as "X-reqid"; this puts the name as is into the map they are
	 * written from (through Unsafe, as jdk.httpserver is not open to reflection).
	 */
	@SuppressWarnings({"unchecked", "removal"})
	private static void setExactHeader(HttpExchange x, String name, String value) {
		try {
			java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
			Map<String, List<String>> map = (Map<String, List<String>>) unsafe.getObject(x.getResponseHeaders(),
					unsafe.objectFieldOffset(com.sun.net.httpserver.Headers.class.getDeclaredField("map")));
			map.put(name, new ArrayList<>(List.of(value)));
		} catch (ReflectiveOperationException | RuntimeException e) {
			x.getResponseHeaders().set(name, value);
		}
	}

	/** The parts of a multipart/form-data body by field name. */
	static Map<String, byte[]> multipart(byte[] body, String boundary) {
		Map<String, byte[]> parts = new HashMap<>();
		byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, mark, 0);
		while (at >= 0) {
			int start = at + mark.length;
			int next = indexOf(body, mark, start);
			if (next < 0)
				break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd > 0 && headEnd < next) {
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				int n = head.indexOf("name=\"");
				if (n >= 0)
					parts.put(head.substring(n + 6, head.indexOf('"', n + 6)), Arrays.copyOfRange(body, headEnd + 4, next - 2));
			}
			at = next;
		}
		return parts;
	}

	static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = from; i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++)
				if (data[i + j] != what[j])
					continue outer;
			return i;
		}
		return -1;
	}

	/** A copy where every string that is a path on this server ("/img/p1.png") becomes an absolute URL. */
	JsonElement absolute(JsonElement e) {
		if (e.isJsonObject()) {
			JsonObject o = new JsonObject();
			e.getAsJsonObject().entrySet().forEach(m -> o.add(m.getKey(), absolute(m.getValue())));
			return o;
		}
		if (e.isJsonArray()) {
			com.google.gson.JsonArray a = new com.google.gson.JsonArray();
			e.getAsJsonArray().forEach(m -> a.add(absolute(m)));
			return a;
		}
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("/[\\w.-]+(/[\\w.-]+)*"))
			return new JsonPrimitive(root() + e.getAsString());
		return e;
	}

	private static void send(HttpExchange x, int code, String type, String text) throws IOException {
		send(x, code, type, text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange x, int code, String type, byte[] data) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(data);
		}
	}
}
