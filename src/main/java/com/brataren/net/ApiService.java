/*
 * Builds and sends requests to the app's HTTP API. Each request method joins getBaseUrl() with a
 * fixed endpoint path and fills a request bean from its arguments; some also add the stored user
 * ticket or the screen width. It then hands the bean, the caller's Handler and requestType to the
 * shared RequestManager through sendCachedRequest. One instance is kept statically, holding the
 * Context and RequestManager it was first built with. getHomeRecommendation is the one method that
 * can answer locally, replaying a cached body to the Handler. The request methods return void, so
 * any reply must come through the Handler they pass on.
 */
package com.brataren.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.brataren.bean.ProductPicture;
import com.brataren.bean.ShareContent;
import com.brataren.client.AppConfig;
import com.brataren.client.UserPrefs;
import com.brataren.dao.CacheDao;
import com.brataren.model.http.request.RequestAddCommentSupport;
import com.brataren.model.http.request.RequestAddProductSupport;
import com.brataren.model.http.request.RequestAnswerDetail;
import com.brataren.model.http.request.RequestAnswerList;
import com.brataren.model.http.request.RequestBase;
import com.brataren.model.http.request.RequestBindAccount;
import com.brataren.model.http.request.RequestBindPwd;
import com.brataren.model.http.request.RequestBrandList;
import com.brataren.model.http.request.RequestBrandListByCat;
import com.brataren.model.http.request.RequestBrannDetail;
import com.brataren.model.http.request.RequestCertificatedBrandList;
import com.brataren.model.http.request.RequestChangePwd;
import com.brataren.model.http.request.RequestCommentList;
import com.brataren.model.http.request.RequestContentDetail;
import com.brataren.model.http.request.RequestEditProfile;
import com.brataren.model.http.request.RequestEditPublishAns;
import com.brataren.model.http.request.RequestEditPublishPic;
import com.brataren.model.http.request.RequestFadeback;
import com.brataren.model.http.request.RequestGetBrandByCategoryId;
import com.brataren.model.http.request.RequestGetPv;
import com.brataren.model.http.request.RequestHotWords;
import com.brataren.model.http.request.RequestIdAndTicket;
import com.brataren.model.http.request.RequestIsEdit;
import com.brataren.model.http.request.RequestLetterBrandList;
import com.brataren.model.http.request.RequestMerchantHome;
import com.brataren.model.http.request.RequestMyComment;
import com.brataren.model.http.request.RequestPersonalPublish;
import com.brataren.model.http.request.RequestProductList;
import com.brataren.model.http.request.RequestProductListVideo;
import com.brataren.model.http.request.RequestProductVideosDetail;
import com.brataren.model.http.request.RequestPublishAnswer;
import com.brataren.model.http.request.RequestRegister;
import com.brataren.model.http.request.RequestReportComment;
import com.brataren.model.http.request.RequestSearchList;
import com.brataren.model.http.request.RequestSearchSuggestion;
import com.brataren.model.http.request.RequestSendComment;
import com.brataren.model.http.request.RequestShareContent;
import com.brataren.model.http.request.RequestSizeQuery;
import com.brataren.model.http.request.RequestSubjectDetail;
import com.brataren.model.http.request.RequestTaHome;
import com.brataren.model.http.request.RequestThirdLogin;
import com.brataren.model.http.request.RequestTopicList;
import com.brataren.model.http.request.RequestUpdateApk;
import com.brataren.model.http.request.RequestVerifyIdentity;
import com.brataren.util.AppUtils;
import com.brataren.util.Logger;
import com.brataren.util.StringUtils;

import java.util.List;

/**
 * Nearly every method follows one shape: build the URL, fill a bean, call sendCachedRequest with
 * the handler and requestType unchanged. A new endpoint should follow the same shape.
 */
public class ApiService {
	/**
	 * Created lazily on the first getInstance call and never replaced afterwards.
	 */
	private static ApiService instance;

	/**
	 * Read for ticket lookups, the cache lookup and the Activity casts, and handed to every
	 * sendCachedRequest call.
	 */
	private Context context;
	private RequestManager requestSender;

	/**
	 * Private, so instances come only from getInstance; RequestManager is obtained with this same
	 * Context.
	 */
	private ApiService(Context context) {
		this.context = context;
		requestSender = RequestManager.getInstance(this.context);
	}

	/**
	 * The Context matters only on the first call. Later calls return the existing instance and
	 * ignore the argument.
	 */
	public static ApiService getInstance(Context context) {
		if (instance == null)
			instance = new ApiService(context);

		return instance;
	}

	/**
	 * Not stored in a field: every request method calls this again, so the URL follows
	 * AppConfig.getApiBase() as it is at call time.
	 */
	public static String getBaseUrl() {
		return AppConfig.getApiBase();
	}

/**
 * 获取商品详情
 * @param handler
 * @param requestType
 * @param spId 商品ID
 */

	public void getProductDetail(Handler handler, int requestType, int spId) {
		String apiUrl = getBaseUrl() + "/product/getProductDetail";
		RequestContentDetail request = new RequestContentDetail();
		request.setSpId(spId);
		// The ticket comes from UserPrefs here instead of from the caller, as it also does in
		// getProductComment and getProductVideosDetail.
		request.setTicket(UserPrefs.getTicket(context));
		// The Context must be an Activity, or this cast throws ClassCastException. The right edge
		// of the screen rect is sent as the video width.
		request.setVideoWidth(AppUtils.getScreenRect((Activity) context).right);
		requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}

/**
 * 首页接口
 * @param handler
 * @param requestType
 * @param useCache
 */

	public void getHomeRecommendation(Handler handler, int requestType,
									  boolean useCache) {
		String apiUrl = getBaseUrl() + "/home/getHomeRecommendation";
		RequestBase requestBase = new RequestBase();
		// This JSON and apiUrl together form the key looked up in CacheManager. The same string is
		// later stored in the holder as jsonParams.
		String jsonData = AppUtils.toJsonWithChannel(requestBase);
		CacheDao cache = CacheManager.getInstance(context).get(apiUrl, jsonData);
		// With no cache entry, control goes straight to the network send. useCache matters only
		// when an entry exists, and false forces the network path.
		if (cache != null) {
			if (useCache) {
				// The holder is filled as if a request had finished: the request bean, its JSON,
				// the cached body and a status of 200. The status is set by hand because no HTTP
				// exchange took place.
				RequestHolder holder = new RequestHolder();
				holder.requestType = requestType;
				holder.handler = handler;
				holder.requestBody = requestBase;
				holder.jsonParams = jsonData;
				holder.response = cache.getContent();
				holder.statusCode = 200;
				// Posted with what = 0; the caller's requestType travels inside the holder, not in
				// the message code. The return that follows skips the network call entirely.
				handler.sendMessage(handler.obtainMessage(0, holder));
				return;
			}
		}
		// Reached on a cache miss, or when the caller asked not to use the cache.
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}
/**
 * 商品推荐列表接口
 * @param handler
 * @param requestType
 * @param pageSize
 * @param startRow
 */

	public void getHomeRecommendList(Handler handler, int requestType,
			int pageSize, int startRow) {
		// Argument order differs here: pageSize comes before startRow, while most paging methods
		// take startRow first. Both are int, so swapped arguments still compile.
		String apiUrl = getBaseUrl() + "/home/getHomeRecommendList";
		RequestTopicList request = new RequestTopicList();
		request.setSize(pageSize);
		request.setStart(startRow);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 大分类接口
 * @param handler
 * @param requestType
 */
	public void getFirstLevelCategory(Handler handler, int requestType) {
		// Sends an empty RequestBase; getUploadCategory does the same for a different path.
		String apiUrl = getBaseUrl() + "/category/getFirstLevelCategory";

		RequestBase requestBase = new RequestBase();
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}
/**
 * 二级分类合集接口
 * @param handler
 * @param requestType
 */
	public void getUploadCategory(Handler handler, int requestType) {
		String apiUrl = getBaseUrl() + "/category/getUploadCategory";

		RequestBase requestBase = new RequestBase();
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}
/**
 * 根据大分类获取二级列表
 * @param handler
 * @param categoryId
 * @param requestType
 */
	public void getNextCategory(Handler handler, int categoryId, int requestType) {
		String apiUrl = getBaseUrl() + "/category/getNextCategory";
		// A RequestLetterBrandList bean is used only to carry the category id. Unlike
		// getLetterBrandList, an id of 0 is still set and sent.
		RequestLetterBrandList request = new RequestLetterBrandList();
		request.setCategoryId(categoryId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 通过关键字模糊匹配品牌
 * @param handler
 * @param keyword
 * @param startRow
 * @param pageSize
 * @param requestType
 */
	public void searchBrandByKeyword(Handler handler, String keyword,
			int startRow, int pageSize, int requestType) {
		// The keyword is passed through as given; no trimming or empty check happens here.
		String apiUrl = getBaseUrl() + "/search/getSearchBrandByKeyword";
		RequestSearchSuggestion request = new RequestSearchSuggestion();
		request.setKeyword(keyword);
		request.setStart(startRow);
		request.setSize(pageSize);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 *
 * @param handler
 * @param keyword
 * @param startRow
 * @param pageSize
 * @param requestType
 * @param categoryId
 */
	public void searchByKeyword(Handler handler, String keyword, int startRow,
			int pageSize, int requestType, int categoryId) {
		String apiUrl = getBaseUrl() + "/search/getSearchByKeyword";
		RequestSearchList request = new RequestSearchList();
		request.setKeyword(keyword);
		request.setStart(startRow);
		request.setSize(pageSize);
		// categoryId is always set, 0 included, unlike the brand-list methods below that skip a 0
		// id.
		request.setCategoryId(categoryId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 获取二级品类接口管理产品列表
 * @param handler
 * @param categoryId
 * @param orderType
 * @param startRow
 * @param pageSize
 * @param brandIdFilter
 * @param requestType
 */
	public void getProductListByCategoryId(Handler handler, int categoryId,
			String orderType, int startRow, int pageSize,
			String brandIdFilter, int requestType) {
		String apiUrl = getBaseUrl() + "/product/getProductListByCategoryIdNew";
		RequestProductList request = new RequestProductList();
		request.setCategoryId(categoryId);
		request.setOrderType(orderType);
		request.setStart(startRow);
		request.setSize(pageSize);
		// orderType and brandIdFilter are Strings passed straight through; this method does not
		// check their format.
		request.setBrandIdFilter(brandIdFilter);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 通过品牌ID获取分页商品列表
 * @param handler
 * @param brandId
 * @param startRow
 * @param pageSize
 * @param requestType
 */
	public void getProductListByBrandId(Handler handler, int brandId,
			int startRow, int pageSize, int requestType) {
		String apiUrl = getBaseUrl() + "/product/getProductListByBrandId";

		// Paging for a brand goes in a RequestBrannDetail bean: brand id, start row and page size.
		RequestBrannDetail request = new RequestBrannDetail();
		request.setBrandId(brandId);
		request.setStart(startRow);
		request.setSize(pageSize);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 获取玩仙分页列表和推荐列表接口
 * @param handler
 * @param startRow
 * @param pageSize
 * @param requestType
 */
	public void getSubjectList(Handler handler, int startRow, int pageSize,
							   int requestType) {
		String apiUrl = getBaseUrl() + "/subject/getSubjectList";
		// Same bean type and fields as getHomeRecommendList, but startRow is taken before pageSize
		// here.
		RequestTopicList request = new RequestTopicList();
		request.setStart(startRow);
		request.setSize(pageSize);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 获取玩仙组图 混排的组图、推荐、文章
 * @param handler
 * @param subjectId
 * @param requestType
 */
	public void getSubjectDetailList(Handler handler, int subjectId,
			int requestType) {
		String apiUrl = getBaseUrl() + "/subject/getSubjectDetailList";
		// Only the subject id is sent; there is no paging.
		RequestSubjectDetail request = new RequestSubjectDetail();
		request.setSubjectId(subjectId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 提交举报
 * @param handler
 * @param ticket
 * @param commentId
 * @param reason
 * @param reportType
 * @param requestType
 */
	public void reportComment(Handler handler, String ticket, int commentId,String reason,int reportType, int requestType) {
		// The ticket comes from the caller here. Methods that read UserPrefs themselves cannot be
		// given a different ticket.
		String apiUrl = getBaseUrl() + "/complain/comment";
		RequestReportComment request = new RequestReportComment();
		request.setTicket(ticket);
		request.setCommentId(commentId);
		request.setReason(reason);
		request.setReportType(reportType);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 添加评论
 * @param handler
 * @param ticket
 * @param spId
 * @param content
 * @param parentId
 * @param userType
 * @param requestType
 */
	public void addComment(Handler handler, String ticket, int spId,
			String content, int parentId, int userType, int requestType) {
		// All five fields are always set, with no null, empty or zero checks on content, parentId
		// or userType.
		String apiUrl = getBaseUrl() + "/comment/addComment";
		RequestSendComment request = new RequestSendComment();
		request.setTicket(ticket);
		request.setContent(content);
		request.setParentId(parentId);
		request.setSpId(spId);
		request.setUserType(userType);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 删除评论
 * @param handler
 * @param ticket
 * @param commentId
 * @param requestType
 */
	public void deleteComment(Handler handler, String ticket, int commentId,
			int requestType) {
		String apiUrl = getBaseUrl() + "/comment/deleteComment";
		// Same bean type and fields as addCommentSupport; the two calls differ only in the path.
		RequestAddCommentSupport request = new RequestAddCommentSupport();
		request.setTicket(ticket);
		request.setCommentId(commentId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 获取商品评论
 * @param handler
 * @param spId
 * @param startrow
 * @param pagesize
 * @param requestType
 */
	public void getProductComment(Handler handler, int spId, int startrow,
			int pagesize, int requestType) {
		String apiUrl = getBaseUrl() + "/comment/getProductComment";
		RequestCommentList request = new RequestCommentList();
		request.setSpId(spId);
		request.setStart(startrow);
		request.setSize(pagesize);
		// Unlike addComment and deleteComment, the ticket here is read from UserPrefs, so it is
		// whatever is stored when the call runs.
		request.setTicket(UserPrefs.getTicket(context));
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 评论点赞
 * @param handler
 * @param ticket
 * @param commentId
 * @param requestType
 */
	public void addCommentSupport(Handler handler, String ticket, int commentId,
			int requestType) {
		String apiUrl = getBaseUrl() + "/comment/addCommentSupport";
		RequestAddCommentSupport request = new RequestAddCommentSupport();
		request.setTicket(ticket);
		request.setCommentId(commentId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 添加商品点赞数
 * @param handler
 * @param ticket
 * @param spId
 * @param requestType
 */
	public void addProductSupport(Handler handler, String ticket, int spId,
			int requestType) {
		// Same bean type and fields as deleteProduct; only the path differs.
		String apiUrl = getBaseUrl() + "/support/addSupport";
		RequestAddProductSupport request = new RequestAddProductSupport();
		request.setTicket(ticket);
		request.setSpId(spId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 登录接口
 * @param handler
 * @param account
 * @param password
 * @param requestType
 */
	public void login(Handler handler, String account, String password,
			int requestType) {
		String apiUrl = getBaseUrl() + "/user/login";
		// login, sendCode, register and resetPassword all fill a RequestRegister. Each sets only
		// the fields its endpoint uses and leaves the others as the bean leaves them.
		RequestRegister request = new RequestRegister();
		request.setAccount(account);
		request.setPassword(password);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 *发送验证码
 */
	public void sendCode(Handler handler, String account, int requestType, Integer codeType) {
		String apiUrl = getBaseUrl() + "/user/sendcode";
		RequestRegister request = new RequestRegister();
		request.setAccount(account);
		// codeType is an Integer, so callers can pass null to leave the field unset. The check
		// also keeps a null from being unboxed into the setter.
		if (null != codeType)
			request.setCodeType(codeType);

		this.requestSender.sendCachedRequest(context, handler, apiUrl,
				requestType, request);
	}

/**
 *注册接口 设置密码
 */
	public void register(Handler handler, String account, String password,
			String code, int requestType) {
		String apiUrl = getBaseUrl() + "/user/register";

		RequestRegister request = new RequestRegister();
		// Register sets code, account and password; resetPassword sets the same three fields but
		// posts to another path.
		request.setCode(code);
		request.setAccount(account);
		request.setPassword(password);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 重置密码
 */
	public void resetPassword(Handler handler, String account, String password,
			String code, int requestType) {
		String apiUrl = getBaseUrl() + "/user/resetPassword";

		RequestRegister request = new RequestRegister();
		request.setAccount(account);
		request.setPassword(password);
		request.setCode(code);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 修改用户资料
 * @param handler
 * @param request
 * @param requestType
 */
	public void modifyProfile(Handler handler, RequestEditProfile request,
			int requestType) {
		// Here and in the next several methods, the caller builds the request bean; only the URL
		// is added before sending.
		String apiUrl = getBaseUrl() + "/user/modify";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 *修改密码
 * @param handler
 * @param request
 * @param requestType
 */
	public void changePassword(Handler handler, RequestChangePwd request,
			int requestType) {
		String apiUrl = getBaseUrl() + "/user/modifyPassword";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 反馈意见
 * @param handler
 * @param request
 * @param requestType
 */
	public void addFeedback(Handler handler, RequestFadeback request,
			int requestType) {
		String apiUrl = getBaseUrl() + "/myCenter/addFeedBack";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 刷新用户资料
 * @param handler
 * @param request
 * @param requestType
 */
	public void refreshUser(Handler handler, RequestIdAndTicket request,
			int requestType) {
		// refreshUser and getToken send the same RequestIdAndTicket type and differ only in path.
		String apiUrl = getBaseUrl() + "/user/flushUser";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 *获取我发布的消息
 * @param handler
 * @param requestBase
 * @param requestType
 */
	public void getMyPublish(Handler handler, RequestSizeQuery requestBase,
			int requestType) {
		// The caller's RequestSizeQuery is sent as given, so paging values must already be set on
		// it.
		String apiUrl = getBaseUrl() + "/myCenter/myPublish";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}
/**
 * 获取我的评论
 * @param handler
 * @param requestBase
 * @param requestType
 */
	public void getMyComments(Handler handler, RequestMyComment requestBase,
			int requestType) {
		String apiUrl = getBaseUrl() + "/myCenter/myComment";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}
/**
 * 根据用户id和ticket生成新的ticket
 * @param handler
 * @param requestBase
 * @param requestType
 */
	public void getToken(Handler handler, RequestIdAndTicket requestBase,
			int requestType) {
		// The path is the only difference from refreshUser; the caller's bean decides which user
		// and ticket are sent.
		String apiUrl = getBaseUrl() + "/user/getToken";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}
/**
 * 获取搜索热词
 * @param handler
 * @param size
 * @param requestType
 */
	public void getHotWords(Handler handler, int size, int requestType) {
		String apiUrl = getBaseUrl() + "/search/getSearchHotWords";
		RequestHotWords request = new RequestHotWords();
		// size caps the number of hot words requested; no default is applied when it is 0 or
		// negative.
		request.setSize(size);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 *第三方分享回调
 * @param handler
 * @param userId
 * @param itemId
 * @param itemUrl
 * @param shareType
 * @param targetTo
 * @param requestTime
 * @param requestType
 */
	public void transferShareContent(Handler handler, int userId, int itemId,
			String itemUrl, int shareType, int targetTo, String requestTime, int requestType) {
		String apiUrl = getBaseUrl() + "/share/transferShareContent";
		// The share details go into a ShareContent. Gson then turns it into one string, so the
		// request carries them as JSON text in the single shareJson field.
		ShareContent content = new ShareContent();
		content.setUserId(userId);
		content.setItemId(itemId);
		content.setItemUrl(itemUrl);
		content.setShareType(shareType);
		content.setTargetTo(targetTo);
		// requestTime is stored as shareTime just as given; no clock is read here.
		content.setShareTime(requestTime);

		RequestShareContent request = new RequestShareContent();
		// A new Gson is made on each call, using Gson's default field naming for ShareContent.
		request.setShareJson(new Gson().toJson(content));

		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 第三方登录未绑定用户
 * @param handler
 * @param request
 * @param requestType
 */
	public void thirdLogin(Handler handler, RequestThirdLogin request,
			int requestType) {
		String apiUrl = getBaseUrl() + "/user/thirdLogin";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 绑定账号
 * @param handler
 * @param ticket
 * @param account
 * @param password
 * @param oldCode
 * @param code
 * @param bindingType
 * @param bindingTo
 * @param verifyType
 * @param requestType
 */
	public void bindAccount(Handler handler, String ticket, String account,
			String password, String oldCode, String code, int bindingType,
			int bindingTo, int verifyType, int requestType) {
		String apiUrl = getBaseUrl() + "/user/bindAccount";
		// Every argument is set even when empty or 0; the bean is filled in argument order.
		RequestBindAccount request = new RequestBindAccount();
		request.setTicket(ticket);
		request.setAccount(account);
		request.setPassword(password);
		request.setOldCode(oldCode);
		request.setCode(code);
		request.setBindingType(bindingType);
		// bindingTo is stored in the bindingSpecies field with its value unchanged.
		request.setBindingSpecies(bindingTo);
		request.setVerifyType(verifyType);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 三方验证手机号
 * @param handler
 * @param request
 * @param requestType
 */
	public void bindPhone(Handler handler, RequestVerifyIdentity request,
			int requestType) {
		// Despite the method name, this posts the caller's RequestVerifyIdentity to the
		// verifyIdentity path.
		String apiUrl = getBaseUrl() + "/user/verifyIdentity";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 校验验证码是否正确
 * @param handler
 * @param request
 * @param requestType
 */
	public void checkCode(Handler handler, RequestRegister request,
			int requestType) {
		String apiUrl = getBaseUrl() + "/user/checkCode";
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
/**
 * 修改第三方登录用户的密码
 * @param handler
 * @param ticket
 * @param password
 * @param code
 * @param requestType
 */
	public void modifyBindPassword(Handler handler, String ticket,
			String password, String code, int requestType) {
		String apiUrl = getBaseUrl() + "/user/modifyBindPwd";
		// Ticket, password and code are all set, with no empty checks.
		RequestBindPwd request = new RequestBindPwd();
		request.setTicket(ticket);
		request.setPassword(password);
		request.setCode(code);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}
	/**
	 * 更新apk
	 * @param handler
	 * @param currVersion
	 * @param requestType
	 */
	public void checkAppUpdate(Handler handler, String currVersion, int requestType) {
		String apiUrl = getBaseUrl() + "/forceupdating/change" ;
		Logger.error("one", "");
		RequestUpdateApk requestBase = new RequestUpdateApk();
		// currVersion is sent as the update API version string, exactly as the caller formats it.
		requestBase.setUpdateApiVersion(currVersion);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType, requestBase);
	}

/**
 * 单品发布
 * @param handler
 * @param request
 * @param requestType
 */

	public void publishSingleProduct(Handler handler,
			RequestPersonalPublish request, int requestType) {
		String apiUrl = getBaseUrl() + "/myCenter/publishSingleProduct";
		// The caller's RequestPersonalPublish is sent unchanged.
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}

	/**
	 * 获取产品视频列表
	 * @param handler
	 * @param q 搜索关键字
	 * @param start
	 * @param size
	 * @param requestType
	 */
	public void getProductListVideoList(Handler handler, String q, int start, int size, int requestType) {
		String apiUrl = getBaseUrl() + "/product/getProductListVideoList";
		RequestProductListVideo requestBase = new RequestProductListVideo();
		// q is the search keyword. Note the order start, size here, where several list methods
		// take pageSize first.
		requestBase.setQ(q);
		requestBase.setSize(size);
		requestBase.setStart(start);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl, requestType, requestBase);
	}
/**
 * 视频详情信息
 * @param handler
 * @param spId
 * @param videoWidth
 * @param requestType
 */

	public void getProductVideosDetail(Handler handler, int spId, int videoWidth, int requestType) {
		String apiUrl = getBaseUrl() + "/product/getProductVideosDetail";
		RequestProductVideosDetail request = new RequestProductVideosDetail();
		request.setSpId(spId);
		// Unlike getProductDetail, the caller supplies videoWidth, so no Activity cast is needed.
		// The ticket is still read from UserPrefs.
		request.setVideoWidth( videoWidth);
		request.setTicket(UserPrefs.getTicket(context));
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType, request);
	}

	/**
	 * 根据 商品Id获取pv值
	 * @param handler
	 * @param spId
	 * @param requestType
	 */
	public void getPvBySpId(Handler handler, int spId, int requestType) {
		String apiUrl = getBaseUrl() + "/product/getPvByspId";
		RequestGetPv requestBase = new RequestGetPv();
		// Only the product id is sent; no ticket is attached.
		requestBase.setSpId(spId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}

	/**
	 * 删除我发布的单品
	 * @param handler
	 * @param ticket 用户凭证
	 * @param spId 商品Id
	 * @param requestType
	 */
	public void deleteProduct (Handler handler, String ticket, int spId, int requestType) {
		String apiUrl = getBaseUrl() + "/product/delete";
		// Same bean type as addProductSupport; only the path differs.
		RequestAddProductSupport requestBase = new RequestAddProductSupport();
		requestBase.setTicket(ticket);
		requestBase.setSpId(spId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}
	/**
	 * 品牌合集
	 * @param handler
	 * @param categoryId
	 * @param requestType
	 */
	public void getLetterBrandList(Handler handler, int categoryId, int requestType) {
		String apiUrl = getBaseUrl() + "/brand/getLetterBrandList";
		RequestLetterBrandList requestBase = new RequestLetterBrandList();
		// An id of 0 leaves the category unset, so the request goes out without one. Any other
		// value, negatives included, is sent.
		if (categoryId != 0)
			requestBase.setCategoryId(categoryId);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);
	}

/**
 * 获得认证品牌列表
 *
 * @param handler
 * @param categoryId
 * @param startRow
 * @param pageSize
 * @param requestType
 */

	public void getCertificatedBrandList(Handler handler, int categoryId, int startRow, int pageSize, int requestType) {
		String apiUrl = getBaseUrl() + "/brand/getCertificatedBrandList";
		RequestCertificatedBrandList request = new RequestCertificatedBrandList();
		// categoryId is always set here, 0 included.
		request.setCategoryId(categoryId);
		request.setSize(pageSize);
		request.setStart(startRow);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);
	}

/**
 * 品牌主页信息
 * @param handler
 * @param requestType
 */

	public void getBrandHome(Handler handler, int requestType) {
		String apiUrl = getBaseUrl() + "/brand/getBrandHome";
		// getBrandHome and getBrandDictionary each send an empty RequestBase and differ only in
		// path.
		RequestBase requestBase = new RequestBase();
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);

	}

	/**
	 * 获取品牌商列表
	 * @param handler
	 * @param requestType
	 */
	public void getBrandDictionary(Handler handler, int requestType) {
		String apiUrl = getBaseUrl() + "/brand/getBrandDictionary";
		RequestBase requestBase = new RequestBase();
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, requestBase);

	}

/**
 * 根据品类获取品牌列表
 *
 * @param handler
 * @param categoryId
 * @param startRow
 * @param pageSize
 * @param requestType
 */

	public void getBrandByCategoryId(Handler handler, String categoryId, int startRow, int pageSize, int requestType) {
		String apiUrl = getBaseUrl() + "/brand/getBrandByCategoryId";
		RequestGetBrandByCategoryId request = new RequestGetBrandByCategoryId();
		// categoryId is a String here, where the other category methods take an int. It is passed
		// through unchanged.
		request.setCategoryId(categoryId);
		request.setSize(pageSize);
		request.setStart(startRow);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);

	}

	/**
	 * 品牌商品列表，认证品牌
	 * @param handler
	 * @param merchantId
	 * @param brandId
	 * @param requestType
	 */
	public void getMerchantBrandList(Handler handler, int merchantId, int brandId, int requestType) {
		String apiUrl = getBaseUrl() + "/merchant/brandList";
		RequestBrandList request = new RequestBrandList();
		// merchantId 0 leaves that field unset, while brandId is always sent, 0 included.
		if (merchantId != 0)
			request.setMerchantId(merchantId);

		request.setBrandId(brandId);

		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);

	}
/**
 * 根据商品根据品类查看不同商品的分类信息
 * @param handler
 * @param merchantId
 * @param brandId
 * @param startRow
 * @param pageSize
 * @param categoryName
 * @param requestType
 */

	public void getBrandListByCategory(Handler handler, int merchantId, int brandId, int startRow, int pageSize, String categoryName, int requestType) {
		String apiUrl = getBaseUrl() + "/merchant/brandListByCatNameUserIdBrandId";
		RequestBrandListByCat request = new RequestBrandListByCat();
		request.setMerchantId(merchantId);
		request.setBrandId(brandId);
		request.setStart(startRow);
		request.setSize(pageSize);
		// categoryName is set only when StringUtils.isNotEmpty accepts it, so null and "" both
		// leave it unset. The ids and paging are always sent.
		if (StringUtils.isNotEmpty(categoryName))
			request.setCategoryName(categoryName);

		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);

	}
/**
 * 品牌商主页（品牌首页）
 * @param handler
 * @param merchantId
 * @param brandId
 * @param sort
 * @param startRow
 * @param pageSize
 * @param requestType
 */

	public void getMerchantHome(Handler handler, int merchantId, int brandId, String sort, int startRow, int pageSize, int requestType) {
		String apiUrl = getBaseUrl() + "/merchant/merchantHome";
		RequestMerchantHome request = new RequestMerchantHome();
		request.setMerchantId(merchantId);
		// This is the reverse of getMerchantBrandList: here merchantId is always sent and brandId
		// 0 is left unset. sort is passed through even when null.
		if (brandId != 0)
			request.setBrandId(brandId);

		request.setStart(startRow);
		request.setSize(pageSize);
		request.setSort(sort);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl,
				requestType, request);

	}


	public void getDiscoveryHome(Handler handler, int startRow, int pageSize, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/home";
		// getDiscoveryHome and getTopicList build the same RequestTopicList with the same fields;
		// only the path differs.
		RequestTopicList request = new RequestTopicList();
		request.setSize(pageSize);
		request.setStart(startRow);
		this.requestSender.sendCachedRequest(this.context, handler, apiUrl, requestType, request);
	}

	public void getTopicList(Handler handler, int startRow, int pageSize, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/topicList";
		RequestTopicList request = new RequestTopicList();
		request.setSize(pageSize);
		request.setStart(startRow);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType,
				request);
	}

	public void getPictureList(Handler handler, int startRow, int pageSize, int Sequence, Integer spId, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/picList";
		RequestAnswerList request = new RequestAnswerList();
		request.setSize(pageSize);
		request.setStart(startRow);
		// Sequence becomes sortOrder, and the Integer spId is stored as the topic id.
		request.setSortOrder(Sequence);
		request.setTopicId(spId);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType,
				request);
	}

	public void getQuestList(Handler handler, int startRow, int pageSize, int Sequence, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/questList";
		// Same bean type and paging as getPictureList, but no topic id is set.
		RequestAnswerList request = new RequestAnswerList();
		request.setSize(pageSize);
		request.setStart(startRow);
		request.setSortOrder(Sequence);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType,
				request);
	}

	public void getAnswerList(Handler handler, int startRow, int pageSize, int sequence, Integer spId, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/answerList";
		// Same fields as getPictureList, including spId sent as the topic id, but posted to the
		// answer-list path.
		RequestAnswerList request = new RequestAnswerList();
		request.setSize(pageSize);
		request.setStart(startRow);
		request.setSortOrder(sequence);
		request.setTopicId(spId);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType,
				request);
	}

	public void publishAnswer(Handler handler, int userId, String plus, String subject, Integer topicId, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/publishAnswer";
		RequestPublishAnswer request = new RequestPublishAnswer();
		// Sends a fixed style of 4, with plus as describe and subject as title. publishPicture
		// builds the same bean with style 3 and adds a picture list.
		request.setStyle(4);
		request.setAuthorId(userId);
		request.setDescribe(plus);
		request.setTitle(subject);
		request.setTopicId(topicId);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType, request);
	}

	public void publishPicture(Handler handler, int userId, String plus, String subject, Integer topicId,List<ProductPicture> productPictureList, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/publishPicture";
		RequestPublishAnswer request = new RequestPublishAnswer();
		request.setStyle(3);
		request.setAuthorId(userId);
		request.setDescribe(plus);
		request.setTitle(subject);
		request.setTopicId(topicId);
		// The list is stored on the bean as passed; this method does not check it for null or
		// empty.
		request.setProductPictureList(productPictureList);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType, request);
	}

	/** 他人主页
	 * @param handler
	 * @param userId
	 * @param startRow
	 * @param pageSize
	 * @param type
	 * @param requestType
	 */
	public void getTaHome(Handler handler, int userId, int startRow,
						  int pageSize, int type, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/taHome";
		RequestTaHome request = new RequestTaHome();
		request.setAuthorId(userId);
		request.setStart(startRow);
		request.setSize(pageSize);
		request.setStyle(type);
		// sortOrder is fixed at 0 and type goes into style. The ticket is attached only when
		// UserPrefs holds a non-empty one; otherwise the field stays unset.
		request.setSortOrder(0);
		if (StringUtils.isNotEmpty(UserPrefs.getTicket(context)))
			request.setTicket(UserPrefs.getTicket(context));
		this.requestSender.sendCachedRequest(context, handler, apiUrl,
				requestType, request);
	}

	public void editPublishPicture(Handler handler,  String plus, int spId,List<ProductPicture> productPictureList, int requestType) {
		// Same path as publishPicture, but with a RequestEditPublishPic that carries spId instead
		// of author, title and topic.
		String apiUrl = getBaseUrl() + "/discovery/publishPicture";
		RequestEditPublishPic request = new RequestEditPublishPic();
		request.setDescribe(plus);
		request.setSpId(spId);
		request.setProductPictureList(productPictureList);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType, request);
	}
	  /**判断是否可编辑
	  * @param handler
     * @param spId
     * @param requestType
     */
	public void isEdit(Handler handler, int spId, int requestType) {
		String apiUrl = getBaseUrl() + "/discovery/isEdit";
		RequestIsEdit request = new RequestIsEdit();
		// Only the product id is sent; no ticket is attached by this method.
		request.setSpId(spId);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType, request);
	}

	public void editPublishAnswer(Handler handler,  int spId, String plus, int requestType) {
		// Same path as publishAnswer, but the bean carries only spId and describe, with no style,
		// author, title or topic.
		String apiUrl = getBaseUrl() + "/discovery/publishAnswer";
		RequestEditPublishAns request = new RequestEditPublishAns();
		request.setSpId(spId);
		request.setDescribe(plus);
		this.requestSender.sendCachedRequest(context, handler, apiUrl, requestType, request);
	}

	/** 商品详情
	 * @param handler
	 * @param spId
	 * @param requestType
	 */
	public void getResponseSingleProduct(Handler handler, int spId,
										 int requestType) {
		String apiUrl = getBaseUrl() + "/product/getResponseSingleProduct";
		// RequestIsEdit is reused here only to carry the product id.
		RequestIsEdit request = new RequestIsEdit();
		request.setSpId(spId);
		this.requestSender.sendCachedRequest(context, handler, apiUrl,
				requestType, request);
	}


	/**
	 * @param handler
	 * @param spId
	 * @param type
	 * @param requestType
	 */
	public void getAnswerDetail(Handler handler, int spId, int type,
								int requestType) {
		String apiUrl = getBaseUrl() + "/product/getAnswerDetail";
		RequestAnswerDetail request = new RequestAnswerDetail();
		// The product id and type are the only fields set on the request.
		request.setSpId(spId);
		request.setType(type);
		int videoWidth = AppUtils.getScreenRect((Activity) context).right;
		this.requestSender.sendCachedRequest(context, handler, apiUrl,
				requestType, request);
	}

}
