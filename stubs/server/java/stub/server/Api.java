// A stand-in for the app's API server (the app has no server here), written from the app's calls
// in net/ApiService and the screens that read the replies. This file: the endpoints.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * One method per endpoint of net/ApiService, by the path after /Api. Replies carry status 0 on
 * success and a non-zero status with a message otherwise; their fields are the app's response and
 * bean field names. Lists page by the request's start (rows already loaded) and size.
 */
class Api {
	static final Gson gson = new Gson();
	static final long HOUR = 3600_000L;
	private final Map<String, Function<JsonObject, JsonElement>> routes = new HashMap<>();
	private final Store db;

	Api(Store db) {
		this.db = db;
		// products, home, categories, search, subjects
		routes.put("/product/getProductDetail", this::productDetail);
		routes.put("/product/getProductVideosDetail", this::productDetail);
		routes.put("/product/getAnswerDetail", this::answerDetail);
		routes.put("/product/getPvByspId", q -> ok("productPv", o("pv", num(product(q), "pv"))));
		routes.put("/product/getProductListVideoList", this::videoList);
		routes.put("/product/getProductListByCategoryIdNew", this::categoryProducts);
		routes.put("/product/getProductListByBrandId", this::brandProducts);
		routes.put("/product/getResponseSingleProduct", this::editProduct);
		routes.put("/product/delete", this::deleteProduct);
		routes.put("/home/getHomeRecommendation", q -> ok("bannerList", refs(db.home.getAsJsonArray("banners")),
				"recommendList", concat(refs(db.home.getAsJsonArray("fixed")), page(feed(), 0, 8))));
		routes.put("/home/getHomeRecommendList", q -> ok("recommendList", page(feed(), q)));
		routes.put("/category/getFirstLevelCategory", q -> ok("categoryList", map(db.children(0), this::categoryView)));
		routes.put("/category/getUploadCategory", q -> ok("categoryList", map(db.children(0), this::categoryView)));
		routes.put("/category/getNextCategory", q -> ok("categoryList", map(db.children(num(q, "categoryId")), c -> {
			JsonObject v = categoryView(c);
			v.add("childList", gson.toJsonTree(map(db.children(num(c, "categoryId")), this::categoryView)));
			return v;
		})));
		routes.put("/search/getSearchBrandByKeyword", this::suggest);
		routes.put("/search/getSearchByKeyword", this::search);
		routes.put("/search/getSearchHotWords", q -> ok("searchHotWords", db.hotWords.subList(0, Math.min(db.hotWords.size(), num(q, "size") > 0 ? num(q, "size") : db.hotWords.size()))));
		routes.put("/subject/getSubjectList", q -> ok("subjectList", map(page(db.subjects, q), s -> copy(s, "spIds"))));
		routes.put("/subject/getSubjectDetailList", this::subjectDetail);
		// comments, likes, reports, shares, feedback
		routes.put("/comment/getProductComment", q -> ok("comments", map(page(comments(num(q, "spId")), q), c -> commentView(c, viewer(q)))));
		routes.put("/comment/addComment", this::addComment);
		routes.put("/comment/deleteComment", this::deleteComment);
		routes.put("/comment/addCommentSupport", q -> support(q, db.comment(num(q, "commentId")), "评论不存在"));
		routes.put("/support/addSupport", q -> support(q, product(q), "内容不存在"));
		routes.put("/complain/comment", this::report);
		routes.put("/share/transferShareContent", q -> {
			db.shares.add(new JsonParser().parse(str(q, "shareJson").isEmpty() ? "{}" : str(q, "shareJson")).getAsJsonObject());
			return ok();
		});
		routes.put("/myCenter/addFeedBack", this::feedback);
		// accounts
		routes.put("/user/login", this::login);
		routes.put("/user/sendcode", this::sendCode);
		routes.put("/user/register", this::register);
		routes.put("/user/resetPassword", this::resetPassword);
		routes.put("/user/checkCode", q -> codeOk(str(q, "account"), str(q, "code")) ? ok() : fail("验证码错误"));
		routes.put("/user/verifyIdentity", this::verifyIdentity);
		routes.put("/user/thirdLogin", this::thirdLogin);
		routes.put("/user/bindAccount", this::bindAccount);
		routes.put("/user/modifyBindPwd", this::modifyBindPassword);
		routes.put("/user/modifyPassword", this::changePassword);
		routes.put("/user/modify", this::modifyProfile);
		routes.put("/user/flushUser", q -> viewer(q) == null ? fail("请先登录") : ok("user", self(viewer(q), str(q, "ticket"))));
		routes.put("/user/getToken", this::uploadToken);
		routes.put("/forceupdating/change", this::checkUpdate);
		// my center, publishing
		routes.put("/myCenter/myPublish", this::myPublish);
		routes.put("/myCenter/myComment", this::myComments);
		routes.put("/myCenter/publishSingleProduct", this::publishProduct);
		// brands and merchants
		routes.put("/brand/getLetterBrandList", q -> {
			List<JsonObject> l = sorted(brandsIn(num(q, "categoryId")), Comparator.comparing(b -> str(b, "firstword")));
			return ok("brandFilterList", map(l, b -> o("brandId", num(b, "brandId"), "name", str(b, "name"), "logo", str(b, "logo"), "firstword", str(b, "firstword"))), "totalElements", l.size());
		});
		routes.put("/brand/getCertificatedBrandList", q -> ok("certificatedBrandList", map(page(filter(brandsIn(num(q, "categoryId")), this::certified), q),
				b -> o("brandId", num(b, "brandId"), "merchantId", num(b, "merchantId"), "logo", str(b, "logo")))));
		routes.put("/brand/getBrandHome", this::brandHome);
		routes.put("/brand/getBrandDictionary", this::brandDictionary);
		routes.put("/brand/getBrandByCategoryId", q -> ok("content", map(page(brandsIn(num(q, "categoryId")), q), this::brandContent)));
		routes.put("/merchant/brandList", this::merchantBrand);
		routes.put("/merchant/brandListByCatNameUserIdBrandId", this::merchantBrandProducts);
		routes.put("/merchant/merchantHome", this::merchantHome);
		// discovery: picture topics and posts, questions and answers
		routes.put("/discovery/home", this::discovery);
		routes.put("/discovery/topicList", q -> ok("topicList", map(page(topics(3), q), this::topicView)));
		// a question carries its newest answer (productList), which its row shows and opens
		routes.put("/discovery/questList", q -> ok("topicList", map(page(topics(4), q), t -> {
			JsonObject v = topicView(t);
			v.add("productList", gson.toJsonTree(map(page(posts(t), 0, 1), p -> topicProduct(p, viewer(q)))));
			return v;
		})));
		routes.put("/discovery/picList", q -> topicProducts(q, 3));
		routes.put("/discovery/answerList", q -> {
			JsonObject r = topicProducts(q, 4).getAsJsonObject();
			if (r.has("productIdList"))
				r.addProperty("taAnswerCount", r.getAsJsonArray("productIdList").size());
			return r;
		});
		routes.put("/discovery/publishPicture", q -> q.has("style") ? publishPost(q, 3) : editPost(q, 3));
		routes.put("/discovery/publishAnswer", q -> q.has("style") ? publishPost(q, 4) : editPost(q, 4));
		routes.put("/discovery/isEdit", q -> product(q) == null ? fail("内容不存在") : ok("isEdit", editable(product(q)) ? 0 : 1));
		routes.put("/discovery/taHome", this::taHome);
	}

	/** The reply to one call, or null for a path the app does not call. */
	JsonElement call(String path, JsonObject q) {
		Function<JsonObject, JsonElement> route = routes.get(path);
		return route == null ? null : route.apply(q);
	}

	// ---- products

	JsonElement productDetail(JsonObject q) {
		JsonObject p = product(q);
		if (p == null)
			return fail("内容不存在或已删除");
		p.addProperty("pv", num(p, "pv") + 1);
		List<JsonObject> same = siblings(p);
		int at = same.indexOf(p);
		JsonObject topic = db.topic(num(p, "topicId"));
		List<JsonObject> related = filter(products(0, 1), r -> r != p && (num(r, "brandId") == num(p, "brandId") && num(p, "brandId") > 0 || num(r, "categoryId") == num(p, "categoryId")));
		return ok("product", productView(p, viewer(q)), "topic", topic == null ? null : topicView(topic),
				"productContentList", map(page(filter(related, r -> num(r, "style") == 1), 0, 6), this::videoView),
				"recommendList", map(page(related, 0, 6), r -> o("type", 0, "sourceId", num(r, "spId"), "title", str(r, "title"), "pictureUrl", str(r, "focusImg"))),
				"prevProductId", at > 0 ? num(same.get(at - 1), "spId") : 0,
				"nextProductId", at >= 0 && at < same.size() - 1 ? num(same.get(at + 1), "spId") : 0);
	}

	JsonElement answerDetail(JsonObject q) {
		JsonObject p = product(q);
		if (p == null || num(p, "style") != 4)
			return ok("isDelete", 1);
		p.addProperty("pv", num(p, "pv") + 1);
		List<JsonObject> same = siblings(p);
		int at = same.indexOf(p);
		JsonObject topic = db.topic(num(p, "topicId"));
		JsonObject answer = productView(p, viewer(q));
		answer.addProperty("title", str(topic, "title"));
		return ok("answer", answer, "isDelete", 0, "topicTitle", str(topic, "title"), "topicId", num(p, "topicId"),
				"prevProductId", at > 0 ? num(same.get(at - 1), "spId") : 0,
				"nextProductId", at < same.size() - 1 ? num(same.get(at + 1), "spId") : 0);
	}

	JsonElement videoList(JsonObject q) {
		String word = str(q, "q");
		return ok("productContentList", map(page(filter(products(1), p -> matches(p, word)), q), this::videoView));
	}

	JsonElement categoryProducts(JsonObject q) {
		Set<Integer> cats = db.subtree(num(q, "categoryId"));
		List<JsonObject> all = filter(products(0, 1), p -> cats.contains(num(p, "categoryId")));
		List<Integer> brandIds = new ArrayList<>();
		for (String id : str(q, "brandIdFilter").replaceAll("[^0-9]+", " ").trim().split(" "))
			if (!id.isEmpty())
				brandIds.add(Integer.parseInt(id));
		List<JsonObject> l = filter(all, p -> brandIds.isEmpty() || brandIds.contains(num(p, "brandId")));
		if ("0".equals(str(q, "orderType")))
			l = sorted(l, Comparator.comparingInt(p -> -(num(p, "pv") + 10 * Store.ints(p, "supporters").size())));
		return ok("productList", map(page(l, q), p -> o("type", 0, "spId", num(p, "spId"), "brandId", num(p, "brandId"),
				"title", str(p, "title"), "name", str(db.brand(num(p, "brandId")), "name"), "focusImg", str(p, "focusImg"))),
				"brandCount", all.stream().map(p -> num(p, "brandId")).distinct().count());
	}

	JsonElement brandProducts(JsonObject q) {
		JsonObject b = db.brand(num(q, "brandId"));
		if (b == null)
			return fail("品牌不存在");
		return ok("brand", brandView(b), "productList", map(page(brandItems(b), q), p -> productView(p, viewer(q))), "recommendList", relatedBrands(b));
	}

	JsonElement editProduct(JsonObject q) {
		JsonObject p = product(q);
		if (p == null)
			return fail("内容不存在或已删除");
		JsonObject v = ok("spId", num(p, "spId"), "focusImg", str(p, "focusImg"), "title", str(p, "title"), "describe", str(p, "describe"),
				"labels", str(p, "label"), "productDetailList", p.get("productPictureList"), "productOfficalWebsiteList", p.get("websites"),
				"topicId", num(p, "topicId"), "style", num(p, "style"), "isVideo", num(p, "isVideo"));
		// the first level fills categoryPParentId, the second categoryParentId, the third categoryId
		List<JsonObject> path = new ArrayList<>();
		for (JsonObject c = db.category(num(p, "categoryId")); c != null; c = db.category(num(c, "parentId")))
			path.add(0, c);
		String[] levels = {"categoryPParent", "categoryParent", "category"};
		for (int i = 0; i < path.size(); i++) {
			String level = levels[i];
			v.addProperty(level + "Id", num(path.get(i), "categoryId"));
			v.addProperty(level + "Name", str(path.get(i), "name"));
		}
		return v;
	}

	JsonElement deleteProduct(JsonObject q) {
		JsonObject u = viewer(q), p = product(q);
		if (u == null)
			return fail("请先登录");
		if (p == null || num(p, "authorId") != num(u, "userId"))
			return fail("只能删除自己发布的内容");
		db.products.remove(p);
		db.comments.removeIf(c -> num(c, "spId") == num(p, "spId"));
		return ok();
	}

	JsonElement publishProduct(JsonObject q) {
		// an edit sends only the spId (the app opens it from its author's own list): its author edits
		JsonObject u = db.user(num(q, "spId") > 0 ? num(product(q), "authorId") : num(q, "authorId"));
		if (u == null)
			return fail("请先登录");
		if (str(q, "title").isEmpty())
			return fail("请填写标题");
		JsonObject p = num(q, "spId") > 0 ? db.product(num(q, "spId")) : new JsonObject();
		if (num(q, "spId") > 0 && (p == null || num(p, "authorId") != num(u, "userId")))
			return fail("只能编辑自己发布的内容");
		if (num(q, "spId") == 0) {
			p.addProperty("spId", db.nextId(db.products, "spId"));
			p.addProperty("authorId", num(u, "userId"));
			p.addProperty("createTime", System.currentTimeMillis());
			p.addProperty("pv", 0);
			p.addProperty("status", 0);
			p.addProperty("brandId", 0);
			p.addProperty("topicId", 0);
			p.add("supporters", new JsonArray());
			db.products.add(p);
		}
		int categoryId = num(q, "categoryId") > 0 ? num(q, "categoryId") : num(q, "categoryParentId") > 0 ? num(q, "categoryParentId") : num(q, "categoryPParentId");
		p.addProperty("style", num(q, "isVideo") == 1 ? 1 : 0);
		p.addProperty("isVideo", num(q, "isVideo"));
		p.addProperty("categoryId", categoryId);
		p.addProperty("title", str(q, "title"));
		p.addProperty("describe", str(q, "description"));
		p.addProperty("label", str(q, "labels"));
		p.add("productPictureList", pictures(q.get("productPictureList")));
		p.addProperty("focusImg", str(q, "focusImg").isEmpty() && p.getAsJsonArray("productPictureList").size() > 0
				? str(p.getAsJsonArray("productPictureList").get(0).getAsJsonObject(), "picUrl") : str(q, "focusImg"));
		JsonArray sites = new JsonArray();
		if (q.has("websiteList") && q.get("websiteList").isJsonArray())
			q.getAsJsonArray("websiteList").forEach(w -> sites.add(o("webSiteName", str(w.getAsJsonObject(), "webSiteName"), "webSiteUrl", str(w.getAsJsonObject(), "webSiteUrl"))));
		p.add("websites", sites);
		return ok("spId", num(p, "spId"));
	}

	// ---- home, categories, search, subjects

	/** The home feed: products and videos, newest first. */
	List<JsonObject> feed() {
		return map(products(0, 1), p -> o("type", 0, "sourceId", num(p, "spId"), "title", str(p, "title"), "sign", str(db.category(num(p, "categoryId")), "name"),
				"pictureUrl", str(p, "focusImg"), "url", ""));
	}

	/** Recommendations from the seed's {type, sourceId} references: 0 product, 1 brand, 2 subject. */
	List<JsonObject> refs(JsonArray refs) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : refs) {
			int type = num(e.getAsJsonObject(), "type"), id = num(e.getAsJsonObject(), "sourceId");
			JsonObject s = type == 0 ? db.product(id) : type == 1 ? db.brand(id) : Store.find(db.subjects, "subjectId", id);
			if (s != null)
				l.add(o("type", type, "sourceId", id, "title", type == 0 ? str(s, "title") : str(s, "name"),
						"sign", type == 0 ? str(db.category(num(s, "categoryId")), "name") : type == 1 ? "品牌" : "专题",
						"pictureUrl", str(s, "focusImg"), "url", str(s, "url")));
		}
		return l;
	}

	JsonObject categoryView(JsonObject c) {
		List<JsonObject> kids = db.children(num(c, "categoryId"));
		return o("categoryId", num(c, "categoryId"), "name", str(c, "name"), "logo", str(c, "logo"),
				"childId", kids.isEmpty() ? 0 : num(kids.get(0), "categoryId"), "childCount", kids.size(),
				"childLLevle3Count", kids.stream().mapToInt(k -> db.children(num(k, "categoryId")).size()).sum());
	}

	JsonElement suggest(JsonObject q) {
		String word = str(q, "keyword");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject b : db.brands)
			if (contains(str(b, "name"), word))
				l.add(o("type", 1, "sourceId", num(b, "brandId"), "title", str(b, "name"), "logo", str(b, "logo")));
		for (JsonObject p : products(0, 1))
			if (contains(str(p, "title"), word))
				l.add(o("type", 0, "sourceId", num(p, "spId"), "title", str(p, "title"), "logo", str(p, "focusImg")));
		return ok("searchList", page(l, q));
	}

	JsonElement search(JsonObject q) {
		String word = str(q, "keyword");
		Set<Integer> cats = num(q, "categoryId") > 0 ? db.subtree(num(q, "categoryId")) : null;
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject b : db.brands)
			if (cats == null && contains(str(b, "name"), word))
				l.add(o("type", 1, "style", 0, "sourceId", num(b, "brandId"), "title", str(b, "name"), "sign", "品牌", "focusImg", str(b, "logo"), "pv", 0));
		for (JsonObject p : products(0, 1))
			if (matches(p, word) && (cats == null || cats.contains(num(p, "categoryId"))))
				l.add(o("type", 0, "style", num(p, "style"), "sourceId", num(p, "spId"), "title", str(p, "title"),
						"sign", str(db.category(num(p, "categoryId")), "name"), "focusImg", str(p, "focusImg"), "pv", num(p, "pv")));
		return ok("searchList", page(l, q), "recommendList", l.isEmpty() ? refs(db.home.getAsJsonArray("fixed")) : new ArrayList<>());
	}

	JsonElement subjectDetail(JsonObject q) {
		JsonObject s = Store.find(db.subjects, "subjectId", num(q, "subjectId"));
		if (s == null)
			return fail("专题不存在");
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement id : Store.ints(s, "spIds")) {
			JsonObject p = db.product(id.getAsInt());
			if (p != null)
				items.add(o("sourceId", num(p, "spId"), "title", str(p, "title"), "describe", str(p, "describe"), "pictureUrl", str(p, "focusImg")));
		}
		JsonObject v = ok("subjectDetailList", items);
		copy(s, "spIds").entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
		return v;
	}

	// ---- comments, likes, reports, feedback

	JsonElement addComment(JsonObject q) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		if (product(q) == null)
			return fail("内容不存在或已删除");
		if (str(q, "content").trim().isEmpty())
			return fail("评论内容不能为空");
		if (num(q, "parentId") > 0 && db.comment(num(q, "parentId")) == null)
			return fail("回复的评论已删除");
		int id = db.nextId(db.comments, "commentId");
		db.comments.add(o("commentId", id, "spId", num(q, "spId"), "userId", num(u, "userId"), "parentId", num(q, "parentId"),
				"content", str(q, "content"), "createTime", System.currentTimeMillis(), "supporters", new JsonArray()));
		return ok("commentId", id);
	}

	JsonElement deleteComment(JsonObject q) {
		JsonObject u = viewer(q), c = db.comment(num(q, "commentId"));
		if (u == null)
			return fail("请先登录");
		if (c == null || num(c, "userId") != num(u, "userId"))
			return fail("只能删除自己的评论");
		db.comments.remove(c);
		return ok();
	}

	/** Like or unlike (the same call toggles): a comment or a product, post or answer. */
	JsonElement support(JsonObject q, JsonObject target, String missing) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		if (target == null)
			return fail(missing);
		JsonArray who = Store.ints(target, "supporters");
		if (who.remove(u.get("userId")))
			return ok("message", "已取消点赞", "isSupport", 0, "supportTotal", who.size());
		who.add(num(u, "userId"));
		return ok("message", "点赞成功", "isSupport", 1, "supportTotal", who.size());
	}

	JsonElement report(JsonObject q) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		if (num(q, "reportType") == 0 && db.comment(num(q, "commentId")) == null)
			return fail("评论不存在");
		if (str(q, "reason").isEmpty())
			return fail("请选择举报原因");
		db.reports.add(o("userId", num(u, "userId"), "commentId", num(q, "commentId"), "reportType", num(q, "reportType"),
				"reason", str(q, "reason"), "createTime", System.currentTimeMillis()));
		return ok("message", "举报成功");
	}

	JsonElement feedback(JsonObject q) {
		if (str(q, "content_feedback").trim().isEmpty())
			return fail("请填写反馈内容");
		db.feedbacks.add(o("userId", num(q, "userId"), "content_feedback", str(q, "content_feedback"), "contact_information",
				str(q, "contact_information"), "feedback_image", str(q, "feedback_image"), "createTime", System.currentTimeMillis()));
		return ok("message", "感谢您的反馈");
	}

	// ---- accounts

	JsonElement login(JsonObject q) {
		JsonObject u = db.userByAccount(str(q, "account"));
		if (u == null)
			return fail("账号不存在");
		if (str(u, "password").isEmpty() || !str(u, "password").equals(str(q, "password")))
			return fail("密码错误");
		return ok("user", self(u, db.newTicket(num(u, "userId"))));
	}

	/** codeType 0: for a new account (register, bind), which must be free; none: for an existing account (reset). */
	JsonElement sendCode(JsonObject q) {
		String account = str(q, "account");
		if (!account.matches("1\\d{10}") && !account.contains("@"))
			return fail("请输入正确的手机号或邮箱");
		if (q.has("codeType") && !q.get("codeType").isJsonNull() && db.userByAccount(account) != null)
			return fail("该账号已被使用");
		if ((!q.has("codeType") || q.get("codeType").isJsonNull()) && db.userByAccount(account) == null)
			return fail("账号不存在");
		db.newCode(account);
		return ok("message", "验证码已发送");
	}

	JsonElement register(JsonObject q) {
		String account = str(q, "account");
		if (!codeOk(account, str(q, "code")))
			return fail("验证码错误");
		if (db.userByAccount(account) != null)
			return fail("该账号已注册");
		if (str(q, "password").isEmpty())
			return fail("请设置密码");
		int id = db.nextId(db.users, "userId");
		JsonObject u = o("userId", id, "nickName", "用户" + id, "headPicture", "", "signature", "", "sex", 0, "role", "3",
				"phone", account.contains("@") ? "" : account, "email", account.contains("@") ? account : "",
				"password", str(q, "password"), "thirdQq", "", "thirdSina", "");
		db.users.add(u);
		db.codes.remove(account);
		return ok("user", self(u, db.newTicket(id)));
	}

	JsonElement resetPassword(JsonObject q) {
		JsonObject u = db.userByAccount(str(q, "account"));
		if (u == null)
			return fail("账号不存在");
		if (!codeOk(str(q, "account"), str(q, "code")))
			return fail("验证码错误");
		u.addProperty("password", str(q, "password"));
		return ok("message", "密码已重置");
	}

	/** verifyType 1 / 2: a code is sent to the user's phone / email; 3: verifyMaterial is the password's MD5. */
	JsonElement verifyIdentity(JsonObject q) {
		JsonObject u = db.user(num(q, "userId"));
		String material = str(q, "verifyMaterial");
		if (u == null)
			return fail("用户不存在");
		int type = num(q, "verifyType");
		if (type == 3)
			return !material.isEmpty() && material.equals(str(u, "password")) ? ok() : fail("密码错误");
		String account = str(u, type == 1 ? "phone" : "email");
		if (type != 1 && type != 2 || account.isEmpty() || !account.equals(material))
			return fail("账号不匹配");
		db.newCode(account);
		return ok("message", "验证码已发送");
	}

	/**
	 * type 0: QQ, userInfo is the QQ user JSON (openId...); 1: Weibo, userInfo is the access token, which the Weibo
	 * stand-in issues as "uid.random": it is turned into the Weibo uid, as a real server asks Weibo whose token it is.
	 */
	JsonElement thirdLogin(JsonObject q) {
		boolean qq = num(q, "type") == 0;
		JsonObject info = qq ? new JsonParser().parse(str(q, "userInfo").isEmpty() ? "{}" : str(q, "userInfo")).getAsJsonObject() : new JsonObject();
		String key = qq ? str(info, "openId") : str(q, "userInfo").split("\\.")[0];
		if (key.isEmpty())
			return fail("授权失败");
		String field = qq ? "thirdQq" : "thirdSina";
		JsonObject u = null;
		for (JsonObject x : db.users)
			if (key.equals(str(x, field)))
				u = x;
		if (u == null) {
			int id = db.nextId(db.users, "userId");
			u = o("userId", id, "nickName", str(info, "nickName").isEmpty() ? "用户" + id : str(info, "nickName"),
					"headPicture", str(info, "headPicture"), "signature", "", "sex", num(info, "sex"), "role", "3",
					"phone", "", "email", "", "password", "", "thirdQq", qq ? key : "", "thirdSina", qq ? "" : key);
			db.users.add(u);
		}
		return ok("user", self(u, db.newTicket(num(u, "userId"))));
	}

	/**
	 * bindingSpecies 0 email, 1 phone (code: the one sent to the new account; bindingType 0 set, 2
	 * change), 2 QQ, 3 Weibo (account: the open id; bindingType 0 bind, 1 unbind). The user proves
	 * who they are by verifyType: 1 / 2 a code sent to their phone / email (oldCode, or code for
	 * QQ and Weibo), 3 their password.
	 */
	JsonElement bindAccount(JsonObject q) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		int species = num(q, "bindingSpecies"), verify = num(q, "verifyType");
		String account = str(q, "account"), proof = species <= 1 ? str(q, "oldCode") : str(q, "code");
		if (verify == 3 && !str(q, "password").equals(str(u, "password"))
				|| (verify == 1 || verify == 2) && !codeOk(str(u, verify == 1 ? "phone" : "email"), proof))
			return fail("身份验证失败");
		if (species <= 1) {
			if (!codeOk(account, str(q, "code")))
				return fail("验证码错误");
			JsonObject other = db.userByAccount(account);
			if (other != null && other != u)
				return fail("该账号已被使用");
			u.addProperty(species == 0 ? "email" : "phone", account);
			return ok("message", "绑定成功");
		}
		String field = species == 2 ? "thirdQq" : "thirdSina";
		if (num(q, "bindingType") == 1) {
			if (str(u, "phone").isEmpty() && str(u, "email").isEmpty() && (str(u, "thirdQq").isEmpty() || str(u, "thirdSina").isEmpty()))
				return fail("这是唯一的登录方式，不能解绑");
			u.addProperty(field, "");
			return ok("message", "已解绑");
		}
		for (JsonObject x : db.users)
			if (x != u && !account.isEmpty() && account.equals(str(x, field)))
				return fail("该账号已绑定其他用户");
		u.addProperty(field, account);
		return ok("message", "绑定成功");
	}

	JsonElement modifyBindPassword(JsonObject q) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		if (!str(q, "code").isEmpty() && !codeOk(str(u, "phone"), str(q, "code")) && !codeOk(str(u, "email"), str(q, "code")))
			return fail("验证码错误");
		if (str(q, "password").isEmpty())
			return fail("请设置密码");
		u.addProperty("password", str(q, "password"));
		return ok("message", "密码已设置");
	}

	JsonElement changePassword(JsonObject q) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		if (!str(u, "password").equals(str(q, "oldPwd")))
			return fail("原密码错误");
		if (str(q, "newPwd").isEmpty())
			return fail("请设置新密码");
		u.addProperty("password", str(q, "newPwd"));
		return ok("message", "密码已修改");
	}

	/** Changes only the fields the request carries. */
	JsonElement modifyProfile(JsonObject q) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		for (String k : new String[] {"nickName", "sex", "signature", "email", "headPicture"})
			if (q.has(k) && !q.get(k).isJsonNull())
				u.add(k, q.get(k));
		return ok("message", "修改成功", "user", self(u, str(q, "ticket")));
	}

	/** A Qiniu-shaped upload token (accessKey:sign:base64(policy)), accepted by POST / for an hour. */
	JsonElement uploadToken(JsonObject q) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		String policy = o("scope", "stub", "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
		// The middle part is random hex, where a real Qiniu token carries an HMAC-SHA1 of the
		// encoded policy made with the account's secret key. The access key is the fixed "stub",
		// and the policy's scope is the fixed "stub" rather than a bucket, so Qiniu's own upload
		// servers would not accept this token.
		String token = "stub:" + Long.toHexString(db.random.nextLong()) + ":"
				+ Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
		db.uploadTokens.add(token);
		return ok("token", token);
	}

	/** status 0: the app's version is current; 1: a newer one it must install; 2: a newer one, with what is new. */
	JsonElement checkUpdate(JsonObject q) {
		if (compareVersions(str(q, "updateApiVersion"), str(db.app, "version")) >= 0)
			return o("status", 0, "message", "已是最新版本", "appUri", "", "describe", "");
		return o("status", db.app.get("force").getAsBoolean() ? 1 : 2, "message", "发现新版本 " + str(db.app, "version"),
				"appUri", str(db.app, "appUri"), "describe", str(db.app, "describe"));
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int m = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0;
			int n = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0;
			if (m != n)
				return Integer.compare(m, n);
		}
		return 0;
	}

	// ---- my center

	JsonElement myPublish(JsonObject q) {
		JsonObject u = db.user(num(q, "userId"));
		if (u == null)
			return fail("用户不存在");
		// the list is userId's; ownerUserId is who asks, and only the author sees items not approved
		List<JsonObject> mine = filter(byAuthor(u, 0, 1), p -> num(q, "ownerUserId") == num(u, "userId") || num(p, "status") == 0);
		return ok("publishList", map(page(mine, q), p -> o("spId", num(p, "spId"), "title", str(p, "title"), "focusImg", str(p, "focusImg"),
				"status", num(p, "status"), "supportCount", Store.ints(p, "supporters").size(), "commentCount", comments(num(p, "spId")).size())),
				"myPublishCount", mine.size(), "taAnswerCount", byAuthor(u, 4).size(), "taPictureCount", byAuthor(u, 3).size(), "user", pub(u));
	}

	/** The user's own comments (commentType 0) and others' replies to them (commentType 1), newest first. */
	JsonElement myComments(JsonObject q) {
		JsonObject u = viewer(q);
		if (u == null)
			return fail("请先登录");
		int me = num(u, "userId");
		List<JsonObject> l = filter(sorted(db.comments, Comparator.comparingLong(c -> -c.get("createTime").getAsLong())),
				c -> num(c, "userId") == me || num(db.comment(num(c, "parentId")), "userId") == me);
		return ok("allMyCommentList", map(page(l, q), c -> {
			JsonObject v = commentItem(c), parent = db.comment(num(c, "parentId")), p = db.product(num(c, "spId"));
			v.addProperty("commentType", num(c, "userId") == me ? 0 : 1);
			v.add("parent", parent == null ? null : commentItem(parent));
			v.addProperty("toRole", parent == null ? "" : str(db.user(num(parent, "userId")), "role"));
			v.add("productInfo", p == null ? null : o("type", 0, "style", num(p, "style"), "sourceId", num(p, "spId"),
					"title", str(p, "title").isEmpty() ? str(db.topic(num(p, "topicId")), "title") : str(p, "title"), "focusImg", str(p, "focusImg"), "pv", num(p, "pv")));
			return v;
		}));
	}

	// ---- brands and merchants

	JsonElement brandHome(JsonObject q) {
		List<JsonObject> recommended = new ArrayList<>();
		for (JsonElement id : db.brandHome.getAsJsonArray("brands")) {
			JsonObject b = db.brand(id.getAsInt());
			if (b != null)
				recommended.add(o("brandId", num(b, "brandId"), "merchantId", num(b, "merchantId"), "brandName", str(b, "name"),
						"brandLogo", str(b, "logo"), "logo", str(b, "focusImg")));
		}
		return ok("recommendCategoryList", map(db.children(0), c -> o("itemId", num(c, "categoryId"), "title", str(c, "name"))),
				"recommendBrandList", recommended, "brandList", o("content", map(db.brands, this::brandContent)));
	}

	JsonElement brandDictionary(JsonObject q) {
		Map<String, List<JsonObject>> groups = new TreeMap<>();
		for (JsonObject b : db.brands)
			groups.computeIfAbsent(str(b, "firstword").toUpperCase(), k -> new ArrayList<>()).add(brandContent(b));
		List<JsonObject> content = new ArrayList<>();
		groups.forEach((letter, l) -> content.add(o("groupValue", letter, "result", o("content", l))));
		return ok("groupEntries", o("content", content));
	}

	JsonElement merchantBrand(JsonObject q) {
		JsonObject b = merchantsBrand(q);
		if (b == null)
			return fail("品牌不存在");
		List<JsonObject> items = brandItems(b);
		return ok("brand", brandView(b), "productList", map(page(items, 0, 20), p -> productView(p, viewer(q))), "recommendList", relatedBrands(b),
				"merchant", new JsonObject(), "brandFlag", str(b, "brandFlag"), "totalCount", items.size(), "focusImg", str(b, "focusImg"),
				"catgoryList", categoriesOf(items));
	}

	JsonElement merchantBrandProducts(JsonObject q) {
		JsonObject b = merchantsBrand(q);
		if (b == null)
			return fail("品牌不存在");
		String name = str(q, "categoryName");
		List<JsonObject> items = filter(brandItems(b), p -> {
			if (name.isEmpty())
				return true;
			for (JsonObject c = db.category(num(p, "categoryId")); c != null; c = db.category(num(c, "parentId")))
				if (name.equals(str(c, "name")))
					return true;
			return false;
		});
		return ok("brand", brandView(b), "productList", map(page(items, q), p -> productView(p, viewer(q))), "recommendList", relatedBrands(b));
	}

	JsonElement merchantHome(JsonObject q) {
		JsonObject b = merchantsBrand(q);
		if (b == null)
			return fail("品牌不存在");
		List<JsonObject> items = num(q, "brandId") > 0 || num(q, "merchantId") == 0 ? brandItems(b)
				: filter(products(0, 1), p -> num(db.brand(num(p, "brandId")), "merchantId") == num(q, "merchantId"));
		if ("asc".equals(str(q, "sort")))
			items = sorted(items, Comparator.comparingLong(p -> p.get("createTime").getAsLong()));
		return ok("brand", brandView(b), "productList", map(page(items, q), p -> productView(p, viewer(q))), "recommendList", relatedBrands(b),
				"merchant", new JsonObject(), "brandFlag", str(b, "brandFlag"), "totalCount", items.size(), "focusImg", str(b, "focusImg"),
				"catgoryList", categoriesOf(items));
	}

	/** The brand asked for, or else the merchant's first brand. */
	JsonObject merchantsBrand(JsonObject q) {
		if (num(q, "brandId") > 0)
			return db.brand(num(q, "brandId"));
		for (JsonObject b : db.brands)
			if (num(q, "merchantId") > 0 && num(b, "merchantId") == num(q, "merchantId"))
				return b;
		return null;
	}

	List<JsonObject> brandItems(JsonObject b) {
		return filter(products(0, 1), p -> num(p, "brandId") == num(b, "brandId"));
	}

	/** Brands with a product in the category (0: all brands); a brand's own categoryIds count too. */
	List<JsonObject> brandsIn(int categoryId) {
		if (categoryId == 0)
			return db.brands;
		Set<Integer> cats = db.subtree(categoryId);
		return filter(db.brands, b -> {
			for (JsonElement c : Store.ints(b, "categoryIds"))
				if (cats.contains(c.getAsInt()))
					return true;
			return products(0, 1).stream().anyMatch(p -> num(p, "brandId") == num(b, "brandId") && cats.contains(num(p, "categoryId")));
		});
	}

	boolean certified(JsonObject b) {
		return "0".equals(str(b, "brandFlag")) || "2".equals(str(b, "brandFlag"));
	}

	JsonObject brandContent(JsonObject b) {
		return o("sourceId", num(b, "brandId"), "merchantId", num(b, "merchantId"), "title", str(b, "name"), "logo", str(b, "logo"), "firstword", str(b, "firstword"));
	}

	JsonObject brandView(JsonObject b) {
		JsonObject v = copy(b, "categoryIds");
		v.add("user", num(b, "merchantId") > 0 ? pub(db.user(num(b, "merchantId"))) : null);
		return v;
	}

	/** Other brands in the brand's categories, as brand recommendations (type 1). */
	List<JsonObject> relatedBrands(JsonObject b) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject x : db.brands)
			if (x != b && l.size() < 6 && shareCategory(x, b))
				l.add(o("type", 1, "sourceId", num(x, "brandId"), "title", str(x, "name"), "pictureUrl", str(x, "logo")));
		return l;
	}

	boolean shareCategory(JsonObject a, JsonObject b) {
		for (JsonElement c : Store.ints(a, "categoryIds"))
			if (Store.ints(b, "categoryIds").contains(c))
				return true;
		return false;
	}

	List<JsonObject> categoriesOf(List<JsonObject> items) {
		Map<Integer, JsonObject> cats = new LinkedHashMap<>();
		for (JsonObject p : items) {
			JsonObject c = db.category(num(p, "categoryId"));
			if (c != null)
				cats.putIfAbsent(num(c, "categoryId"), categoryView(c));
		}
		return new ArrayList<>(cats.values());
	}

	// ---- discovery

	JsonElement discovery(JsonObject q) {
		JsonObject banner = db.topic(num(db.discovery, "banner")), pic = db.topic(num(db.discovery, "recommendPic"));
		List<JsonObject> questions = new ArrayList<>();
		for (JsonElement id : db.discovery.getAsJsonArray("questions")) {
			JsonObject t = db.topic(id.getAsInt());
			if (t != null)
				questions.add(o("topicId", num(t, "topicId"), "title", str(t, "title"), "describe", str(t, "describe"), "focusImg", str(t, "focusImg"),
						"questionCount", posts(t).size()));
		}
		return ok("productList", map(page(products(3, 4), q), p -> topicProduct(p, viewer(q))),
				"banner", banner == null ? null : o("topicId", num(banner, "topicId"), "title", str(banner, "title"), "describe", str(banner, "describe"), "focusImg", str(banner, "focusImg")),
				"recommendPic", pic == null ? null : o("topicId", num(pic, "topicId"), "title", str(pic, "title"), "describe", str(pic, "describe"), "focusImg", str(pic, "focusImg"),
						"topicList", List.of(topicView(pic))),
				"recommendQuestionList", questions);
	}

	/** Picture posts (3) or answers (4), of one topic when topicId is sent; sortOrder 1: most liked first. */
	JsonElement topicProducts(JsonObject q, int style) {
		JsonObject topic = q.has("topicId") && !q.get("topicId").isJsonNull() ? db.topic(num(q, "topicId")) : null;
		if (q.has("topicId") && !q.get("topicId").isJsonNull() && topic == null)
			return fail("话题不存在");
		List<JsonObject> l = topic == null ? products(style) : posts(topic);
		if (num(q, "sortOrder") == 1)
			l = sorted(l, Comparator.comparingInt(p -> -Store.ints(p, "supporters").size()));
		return ok("productList", map(page(l, q), p -> topicProduct(p, viewer(q))), "productIdList", map(l, p -> num(p, "spId")),
				"topic", topic == null ? null : topicView(topic));
	}

	JsonElement publishPost(JsonObject q, int style) {
		JsonObject u = db.user(num(q, "authorId"));
		JsonObject topic = q.has("topicId") && !q.get("topicId").isJsonNull() ? db.topic(num(q, "topicId")) : null;
		if (u == null)
			return fail("请先登录");
		if (style == 4 && (topic == null || num(topic, "style") != 4))
			return fail("问题不存在");
		if (style == 4 && str(q, "describe").trim().isEmpty())
			return fail("回答内容不能为空");
		JsonArray pics = pictures(q.get("productPictureList"));
		if (style == 3 && pics.size() == 0)
			return fail("请添加图片");
		int id = db.nextId(db.products, "spId");
		db.products.add(o("spId", id, "style", style, "title", style == 4 ? "" : str(q, "title"), "describe", str(q, "describe"),
				"focusImg", pics.size() > 0 ? str(pics.get(0).getAsJsonObject(), "picUrl") : "", "label", "", "brandId", 0, "categoryId", 0,
				"authorId", num(u, "userId"), "topicId", num(topic, "topicId"), "createTime", System.currentTimeMillis(), "pv", 0,
				"sourceUrl", "", "status", 0, "isVideo", 0, "productPictureList", pics, "websites", new JsonArray(), "supporters", new JsonArray()));
		return ok("spId", id);
	}

	/** Edits are allowed for an hour after publishing; after that status 1. */
	JsonElement editPost(JsonObject q, int style) {
		JsonObject p = product(q);
		if (p == null || num(p, "style") != style)
			return o("status", 2, "message", "内容不存在或已删除");
		if (!editable(p))
			return o("status", 1, "message", "发布已超过1小时，不能再编辑");
		p.addProperty("describe", str(q, "describe"));
		if (style == 3 && q.has("productPictureList") && !q.get("productPictureList").isJsonNull()) {
			p.add("productPictureList", pictures(q.get("productPictureList")));
			if (p.getAsJsonArray("productPictureList").size() > 0)
				p.addProperty("focusImg", str(p.getAsJsonArray("productPictureList").get(0).getAsJsonObject(), "picUrl"));
		}
		return ok("spId", num(p, "spId"));
	}

	boolean editable(JsonObject p) {
		return System.currentTimeMillis() - p.get("createTime").getAsLong() <= HOUR;
	}

	/** A user's page: their picture posts (style 3) or answers (style 4), and counts. */
	JsonElement taHome(JsonObject q) {
		JsonObject u = db.user(num(q, "authorId"));
		if (u == null)
			return fail("用户不存在");
		return ok("productList", map(page(byAuthor(u, num(q, "style")), q), p -> topicProduct(p, viewer(q))), "myPublishCount", byAuthor(u, 0, 1).size(),
				"taAnswerCount", byAuthor(u, 4).size(), "taPictureCount", byAuthor(u, 3).size(), "user", pub(u));
	}

	List<JsonObject> topics(int style) {
		return sorted(filter(db.topics, t -> num(t, "style") == style), Comparator.comparingLong(t -> -t.get("createTime").getAsLong()));
	}

	List<JsonObject> posts(JsonObject topic) {
		return filter(products(3, 4), p -> num(p, "topicId") == num(topic, "topicId"));
	}

	JsonObject topicView(JsonObject t) {
		List<JsonObject> posts = posts(t);
		JsonObject author = db.user(num(t, "authorId"));
		List<String> pics = new ArrayList<>();
		for (JsonObject p : posts)
			for (JsonElement pic : p.getAsJsonArray("productPictureList"))
				if (pics.size() < 4)
					pics.add(str(pic.getAsJsonObject(), "picUrl"));
		JsonObject v = copy(t);
		v.addProperty("createTime", time(t.get("createTime").getAsLong()));
		v.addProperty("nickName", str(author, "nickName"));
		v.addProperty("header_picture", str(author, "headPicture"));
		v.addProperty("expiresFlag", !str(t, "endTime").isEmpty() && str(t, "endTime").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0);
		v.addProperty("countPic", posts.size());
		v.addProperty("countLike", posts.stream().mapToInt(p -> Store.ints(p, "supporters").size()).sum());
		v.add("picList", gson.toJsonTree(pics));
		return v;
	}

	/** A post or answer in a list; one without pictures has no picList, which the lists take as none. */
	JsonObject topicProduct(JsonObject p, JsonObject viewer) {
		JsonObject topic = db.topic(num(p, "topicId"));
		List<String> pics = new ArrayList<>();
		p.getAsJsonArray("productPictureList").forEach(pic -> pics.add(str(pic.getAsJsonObject(), "picUrl")));
		return o("sourceId", num(p, "spId"), "topicId", num(p, "topicId"), "topicTitle", topic == null ? str(p, "title") : str(topic, "title"),
				"describe", str(p, "describe"), "createTime", time(p.get("createTime").getAsLong()), "user", pub(db.user(num(p, "authorId"))),
				"picList", pics.isEmpty() ? null : pics, "isSupport", supports(p, viewer), "likeCount", Store.ints(p, "supporters").size(), "commentCount", comments(num(p, "spId")).size());
	}

	// ---- views shared by several endpoints

	/** A product, video, picture post or answer as the app's Product bean (with its first 20 comments). */
	JsonObject productView(JsonObject p, JsonObject viewer) {
		JsonObject v = copy(p, "supporters"), b = db.brand(num(p, "brandId"));
		v.addProperty("logo", str(b, "logo"));
		v.addProperty("brandName", str(b, "name"));
		v.addProperty("brandDescription", str(b, "describe"));
		v.addProperty("categoryName", str(db.category(num(p, "categoryId")), "name"));
		v.addProperty("shareUrl", "/share/product/" + num(p, "spId"));
		v.addProperty("isSupport", supports(p, viewer));
		v.addProperty("supportTotal", Store.ints(p, "supporters").size());
		v.addProperty("commentTotal", comments(num(p, "spId")).size());
		v.add("user", pub(db.user(num(p, "authorId"))));
		v.add("address", b == null ? new JsonArray() : b.get("address"));
		v.add("comments", gson.toJsonTree(map(page(comments(num(p, "spId")), 0, 20), c -> commentView(c, viewer))));
		return v;
	}

	JsonObject videoView(JsonObject p) {
		return o("sourceId", num(p, "spId"), "title", str(p, "title"), "focusImg", str(p, "focusImg"), "pv", num(p, "pv"));
	}

	/** Comments on one item, newest first. */
	List<JsonObject> comments(int spId) {
		return sorted(filter(db.comments, c -> num(c, "spId") == spId), Comparator.comparingLong(c -> -c.get("createTime").getAsLong()));
	}

	JsonObject commentView(JsonObject c, JsonObject viewer) {
		JsonObject parent = db.comment(num(c, "parentId"));
		return o("comment", commentBase(c, viewer), "parentComment", parent == null ? new JsonObject() : commentBase(parent, viewer));
	}

	JsonObject commentBase(JsonObject c, JsonObject viewer) {
		JsonObject u = db.user(num(c, "userId"));
		return o("commentId", num(c, "commentId"), "spId", num(c, "spId"), "userId", num(c, "userId"), "nickName", str(u, "nickName"),
				"headPicture", str(u, "headPicture"), "role", str(u, "role"), "content", str(c, "content"), "createTime", time(c.get("createTime").getAsLong()),
				"isSupport", supports(c, viewer), "supportTotal", Store.ints(c, "supporters").size());
	}

	JsonObject commentItem(JsonObject c) {
		JsonObject u = db.user(num(c, "userId"));
		return o("commentId", num(c, "commentId"), "spId", num(c, "spId"), "content", str(c, "content"), "createTime", time(c.get("createTime").getAsLong()),
				"role", str(u, "role"), "userInfo", pub(u));
	}

	/** Pictures the app sends (ProductPicture: describe or description, picIndex...) as the server keeps them (Picture). */
	JsonArray pictures(JsonElement sent) {
		JsonArray l = new JsonArray();
		if (sent != null && sent.isJsonArray())
			for (JsonElement e : sent.getAsJsonArray()) {
				JsonObject s = e.getAsJsonObject();
				l.add(o("picId", s.has("picId") && num(s, "picId") != 0 ? s.get("picId").getAsLong() : db.random.nextInt(1_000_000_000),
						"type", str(s, "videoUrl").isEmpty() ? 0 : 1, "picUrl", str(s, "picUrl"),
						"describe", str(s, "describe").isEmpty() ? str(s, "description") : str(s, "describe"),
						"width", num(s, "width"), "height", num(s, "height"), "videoUrl", str(s, "videoUrl"), "picIndex", num(s, "picIndex")));
			}
		return l;
	}

	/** A user as others see them. */
	JsonObject pub(JsonObject u) {
		return u == null ? null : copy(u, "password", "phone", "email", "thirdQq", "thirdSina");
	}

	/** A user as they see themselves after a login: everything, with the ticket. */
	JsonObject self(JsonObject u, String ticket) {
		JsonObject v = copy(u);
		v.addProperty("ticket", ticket);
		return v;
	}

	int supports(JsonObject o, JsonObject viewer) {
		return viewer != null && Store.ints(o, "supporters").contains(viewer.get("userId")) ? 1 : 0;
	}

	/** A user's items, the ones not (yet) approved included. */
	List<JsonObject> byAuthor(JsonObject u, int... styles) {
		return filter(db.products(styles), p -> num(p, "authorId") == num(u, "userId"));
	}

	/** The list a detail screen pages through: products and videos, or the posts of the same topic. */
	List<JsonObject> siblings(JsonObject p) {
		int style = num(p, "style");
		return style <= 1 ? products(0, 1) : num(p, "topicId") > 0 ? posts(db.topic(num(p, "topicId"))) : products(style);
	}

	boolean matches(JsonObject p, String word) {
		return contains(str(p, "title"), word) || contains(str(p, "describe"), word) || contains(str(p, "label"), word)
				|| contains(str(db.brand(num(p, "brandId")), "name"), word);
	}

	static boolean contains(String text, String word) {
		return word == null || word.isEmpty() || text.toLowerCase().contains(word.toLowerCase());
	}

	/** Items of these styles that the public sees (approved: status 0), newest first. */
	List<JsonObject> products(int... styles) {
		return filter(db.products(styles), p -> num(p, "status") == 0);
	}

	JsonObject viewer(JsonObject q) {
		return db.userByTicket(str(q, "ticket"));
	}

	JsonObject product(JsonObject q) {
		return db.product(num(q, "spId"));
	}

	boolean codeOk(String account, String code) {
		return !account.isEmpty() && !code.isEmpty() && code.equals(db.codes.get(account));
	}

	// ---- small helpers

	static String time(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
	}

	/** A JSON object from key, value pairs. */
	static JsonObject o(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2)
			o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
		return o;
	}

	static JsonObject ok(Object... kv) {
		JsonObject o = o("status", 0, "message", "成功");
		o(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
		return o;
	}

	static JsonObject fail(String message) {
		return o("status", 1, "message", message);
	}

	/** A copy without the server's own bookkeeping fields. */
	static JsonObject copy(JsonObject src, String... drop) {
		JsonObject v = src.deepCopy();
		for (String k : drop)
			v.remove(k);
		return v;
	}

	static <T> List<T> page(List<T> l, JsonObject q) {
		return page(l, num(q, "start"), num(q, "size") > 0 ? num(q, "size") : l.size());
	}

	static <T> List<T> page(List<T> l, int start, int size) {
		return new ArrayList<>(l.subList(Math.min(Math.max(start, 0), l.size()), Math.min(Math.max(start, 0) + size, l.size())));
	}

	static <T> List<T> filter(List<T> l, java.util.function.Predicate<T> keep) {
		return l.stream().filter(keep).collect(Collectors.toList());
	}

	static <T> List<T> sorted(List<T> l, Comparator<T> order) {
		return l.stream().sorted(order).collect(Collectors.toList());
	}

	static <T, R> List<R> map(List<T> l, Function<T, R> f) {
		return l.stream().map(f).collect(Collectors.toList());
	}

	static <T> List<T> concat(List<T> a, List<T> b) {
		List<T> l = new ArrayList<>(a);
		l.addAll(b);
		return l;
	}
}
