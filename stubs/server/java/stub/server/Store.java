// A stand-in for the app's API server (the app has no server here), written from the app's calls
// in net/ApiService and the screens that read the replies. This file: the server's data, in memory.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.HashSet;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Everything the server holds, seeded from seed.json. Entities are the seed's JSON objects, named
 * with the app's bean fields plus a few of the server's own (parentId, authorId, style, topicId,
 * categoryIds, supporters, brandFlag). Tests read these public fields to check what the server holds.
 */
public class Store {
	public final JsonObject app;
	public final List<JsonObject> users, categories, brands, products, comments, subjects, topics;
	public final JsonObject home, brandHome, discovery;
	public final List<String> hotWords = new ArrayList<>();
	/** Served files by path without the leading "/": seed images and pages, uploads by their key. */
	public final Map<String, byte[]> files = new LinkedHashMap<>();
	/** The last code sent to each phone number or email. */
	public final Map<String, String> codes = new HashMap<>();
	/** Ticket -> userId of every login. */
	public final Map<String, Integer> tickets = new HashMap<>();
	/** Upload tokens that getToken issued. */
	public final Set<String> uploadTokens = new HashSet<>();
	/** What the app sent: feedback, reports (of comments, products, posts, pictures) and shares. */
	public final List<JsonObject> feedbacks = new ArrayList<>(), reports = new ArrayList<>(), shares = new ArrayList<>();
	final Random random = new Random();

	Store() throws IOException {
		JsonObject seed;
		try (Reader in = new InputStreamReader(new FileInputStream(seedFile()), StandardCharsets.UTF_8)) {
			seed = new JsonParser().parse(in).getAsJsonObject();
		}
		app = seed.getAsJsonObject("app");
		users = list(seed, "users");
		categories = list(seed, "categories");
		brands = list(seed, "brands");
		products = list(seed, "products");
		comments = list(seed, "comments");
		subjects = list(seed, "subjects");
		topics = list(seed, "topics");
		home = seed.getAsJsonObject("home");
		brandHome = seed.getAsJsonObject("brandHome");
		discovery = seed.getAsJsonObject("discovery");
		seed.getAsJsonArray("hotWords").forEach(w -> hotWords.add(w.getAsString()));
		seed.getAsJsonObject("pages").entrySet().forEach(e -> files.put(e.getKey().substring(1), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
		files.put(app.get("appUri").getAsString().substring(1), ("MMia " + app.get("version").getAsString()).getBytes(StandardCharsets.UTF_8));
		addImages(seed);
	}

	/** stubs/server/seed.json, looked for from the working directory up, or the file the property stub.seed names. */
	static File seedFile() {
		if (System.getProperty("stub.seed") != null)
			return new File(System.getProperty("stub.seed"));
		for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
			for (String p : new String[] {"stubs/server/seed.json", "seed.json"})
				if (new File(dir, p).isFile())
					return new File(dir, p);
		}
		throw new IllegalStateException("stubs/server/seed.json not found");
	}

	static List<JsonObject> list(JsonObject seed, String name) {
		List<JsonObject> l = new ArrayList<>();
		seed.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
		return l;
	}

	/** A small solid-colour PNG for every "/img/..." path in the seed, a colour per path. */
	private void addImages(JsonElement e) throws IOException {
		if (e.isJsonObject())
			for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
				addImages(m.getValue());
		else if (e.isJsonArray())
			for (JsonElement x : e.getAsJsonArray())
				addImages(x);
		else if (e.isJsonPrimitive() && e.getAsString().startsWith("/img/"))
			files.put(e.getAsString().substring(1), png(160, 120, 0x808080 | e.getAsString().hashCode() & 0x7f7f7f));
	}

	/** A w x h PNG of one colour (0xRRGGBB), written by hand: signature, IHDR, IDAT, IEND. */
	static byte[] png(int w, int h, int rgb) throws IOException {
		byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB per pixel
		for (int x = 0; x < w; x++) {
			row[1 + 3 * x] = (byte) (rgb >> 16);
			row[2 + 3 * x] = (byte) (rgb >> 8);
			row[3 + 3 * x] = (byte) rgb;
		}
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
			for (int y = 0; y < h; y++)
				z.write(row);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
		chunk(out, "IDAT", pixels.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		d.writeInt(data.length);
		d.write(type.getBytes(StandardCharsets.US_ASCII));
		d.write(data);
		d.writeInt((int) crc.getValue());
	}

	// ---- look-ups a test may use as well

	public static JsonObject find(List<JsonObject> list, String field, int id) {
		for (JsonObject o : list)
			if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsInt() == id)
				return o;
		return null;
	}

	public JsonObject user(int userId) { return find(users, "userId", userId); }
	public JsonObject product(int spId) { return find(products, "spId", spId); }
	public JsonObject comment(int commentId) { return find(comments, "commentId", commentId); }
	public JsonObject brand(int brandId) { return find(brands, "brandId", brandId); }
	public JsonObject category(int categoryId) { return find(categories, "categoryId", categoryId); }
	public JsonObject topic(int topicId) { return find(topics, "topicId", topicId); }

	/** The user whose phone or email is this account, or null. */
	public JsonObject userByAccount(String account) {
		if (account == null || account.isEmpty())
			return null;
		for (JsonObject u : users)
			if (account.equals(str(u, "phone")) || account.equals(str(u, "email")))
				return u;
		return null;
	}

	/** The user a ticket belongs to, or null. */
	public JsonObject userByTicket(String ticket) {
		Integer id = ticket == null ? null : tickets.get(ticket);
		return id == null ? null : user(id);
	}

	/** The last code sent to a phone or email (what the user would read in the text message). */
	public String codeFor(String account) { return codes.get(account); }

	/** Products of these styles (0 product, 1 video, 3 picture post, 4 answer), newest first. */
	public List<JsonObject> products(int... styles) {
		return products.stream().filter(p -> { for (int s : styles) if (num(p, "style") == s) return true; return false; })
				.sorted((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()))
				.collect(Collectors.toList());
	}

	/** The category and every category under it. */
	public Set<Integer> subtree(int categoryId) {
		Set<Integer> ids = new HashSet<>();
		ids.add(categoryId);
		for (boolean grew = true; grew; ) {
			grew = false;
			for (JsonObject c : categories)
				if (ids.contains(num(c, "parentId")) && ids.add(num(c, "categoryId")))
					grew = true;
		}
		return ids;
	}

	public List<JsonObject> children(int categoryId) {
		return categories.stream().filter(c -> num(c, "parentId") == categoryId).collect(Collectors.toList());
	}

	int nextId(List<JsonObject> list, String field) {
		int max = 0;
		for (JsonObject o : list)
			max = Math.max(max, num(o, field));
		return max + 1;
	}

	String newTicket(int userId) {
		String ticket = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
		tickets.put(ticket, userId);
		return ticket;
	}

	String newCode(String account) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(account, code);
		return code;
	}

	static int num(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static JsonArray ints(JsonObject o, String k) {
		if (!o.has(k) || !o.get(k).isJsonArray())
			o.add(k, new JsonArray());
		return o.getAsJsonArray(k);
	}
}
