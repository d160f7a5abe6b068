/*
 * Holds the event identifier strings the app reports to Umeng analytics, plus a lookup of the
 * build's channel. Each constant is a plain public static String whose value is the key handed to
 * MobclickAgent.onEvent. In the code shown here, only productDetailShareSuccess is sent, by
 * ContentShareListener and VideoShareListener, with a title parameter. getChannel reads none of
 * these constants and only forwards to AppUtils.getMetaDataValue. The class keeps no state beyond
 * these static strings.
 */
package com.brataren.util;

import android.content.Context;

/**
 * The Java field name and the string value are separate. Callers refer to the field, but the
 * analytics side sees only the value, so renaming a field is a local change while editing a value
 * changes which event key gets reported. The values do not follow one naming pattern: most are
 * Screen_Action, while a few, such as userPublish or video_shareMain, are not. Copy the exact
 * string when matching an event elsewhere. The fields are not final, so code can reassign them at
 * run time, though nothing shown here does.
 */
public class AnalyticsEvents {
	/**
	 * Android启动程序事件
	 */
	public static String androidStart = "Android_Start";
	/**
	 * 标签栏主页点击事件
	 */
	public static String tabBarHomeButton = "TabBar_HomeButton";
	/**
	 * 标签栏搜索点击事件
	 */
	public static String tabBarSearchButton = "TabBar_SearchButton";
	/**
	 * 标签栏分类点击事件
	 */
	public static String tabBarCategoryButton = "TabBar_CategoryButton";
	/**
	 * 标签栏用户中心事件
	 */
	public static String tabBarUserCenterButton = "TabBar_UserCenterButton";
	/**
	 * 推荐标签事件
	 */
	public static String tagRecommend = "Tag_Recommend";
	/**
	 * 专题标签事件
	 */
	public static String tagSpecial = "Tag_Special";
	/**
	 * 横向滑动标签事件
	 */
	public static String tagHorizontalSlide = "Tag_HorizontalSlide";
	/**
	 * 主界面推荐位事件
	 */
	public static String mainRecommendAssigned = "Main_RecommendAssigned";
	/**
	 * 主界面专题列表点击事件
	 */
	public static String mainSpecialList = "Main_SpecialList";
	/**
	 * 主界面专题详情事件
	 */
	public static String mainSpecialDetail = "Main_SpecialDetail";
	/**
	 * 搜索关键字事件
	 */
	public static String searchKeyWord = "Search_KeyWord";
	/**
	 * 搜索建议
	 */
	public static String searchConnectWord = "Search_ConnectWord";
	/**
	 * 搜索热词
	 */
	public static String searchHotWord = "Search_HotWord";
	/**
	 * 搜索历史
	 */
	public static String searchHistoryWord = "Search_HistoryWord";
	/**
	 * 清空历史
	 */
	public static String searchClearButton = "Search_ClearButton";
	/**
	 * 搜索结果点击事件
	 */
	public static String searchResultListItem = "SearchResult_ListItem";
	/**
	 * 搜索结果界面关键字搜索点击事件
	 */
	public static String searchResultKeyWord = "SearchResult_KeyWord";
	/**
	 * 搜索建议
	 */
	public static String searchResultConnectWord = "SearchResult_ConnectWord";
	/**
	 * 热词搜索
	 */
	public static String searchResultHotWord = "SearchResult_HotWord";
	/**
	 * 搜索结果界面历史搜索点击事件
	 */
	public static String searchResultHistoryWord = "SearchResult_HistoryWord";
	/**
	 * 清空历史
	 */
	public static String searchResultClearButton = "SearchResult_ClearButton";
	/**
	 * 品牌列表品牌介绍事件
	 */
	public static String brandListIntroduced = "BrandList_Introduced";
	/**
	 * 品牌列表商品事件
	 */
	public static String brandListGoods = "BrandList_Goods";
	/**
	 * 分类目录点击一级分类事件
	 */
	public static String categoryFirst = "Category_First";
	/**
	 * 分类目录点击二级分类事件
	 */
	public static String categorySecond = "Category_Second";
	/**
	 * 分类目录点击三级分类事件
	 */
	public static String categoryThree = "Category_Three";
	/**
	 * 分类目录二级分类按钮事件
	 */
	public static String categorySecondPutButton = "Category_SecondPutButton";
	/**
	 * 分类列表点击条目事件
	 */
	public static String categoryListItem = "CategoryList_Item";
	/**
	 * 在分类目录下搜索关键字事件
	 */
	public static String categoryListKeyWord = "CategoryList_KeyWord";
	/**
	 * 分类目录联想搜索点击事件
	 */
	public static String categoryListConnectWord = "CategoryList_ConnectWord";
	/**
	 * 分类目录热词搜索点击事件
	 */
	public static String categoryListHotWord = "CategoryList_HotWord";
	/**
	 * 分类目录历史搜索点击事件
	 */
	public static String categoryListHistoryWord = "CategoryList_HistoryWord";
	/**
	 * 分类目录清空历史按钮点击事件
	 */
	public static String categoryListClearButton = "CategoryList_ClearButton";
	/**
	 * 产品详情点击品牌Logo事件
	 */
	public static String productDetailBrandLogo = "ProductDetail_BrandLogo";
	/**
	 * 产品详情点击品牌图片阴影部分事件
	 */
	public static String productDetailBrandShade = "ProductDetail_BrandShade";
	/**
	 * 产品详情点击图册事件
	 */
	public static String productDetailPicture = "ProductDetail_Picture";
	/**
	 * 产品详情大图滑动事件
	 */
	public static String productDetailBigPictureSlide = "ProductDetail_BigPictureSlide";
	/**
	 * 产品详情点击品牌链接事件
	 */
	public static String productDetailBrandUrl = "ProductDetail_BrandUrl";
	/**
	 * 产品详情点击推荐标签事件
	 */
	public static String productDetailRecommendTag = "ProductDetail_RecommendTag";
	/**
	 * 产品详情点击推荐产品事件
	 */
	public static String productDetailRecommendProduct = "ProductDetail_RecommendProduct";
	/**
	 * 分享成功的事件
	 */
	public static String productDetailShareSuccess = "ProductDetail_ShareSuccess";
	/**
	 * 详情页点赞事件
	 */
	public static String productDetailSupport = "ProductDetail_Support";
	/**
	 * 评论点击发送事件
	 */
	public static String detailCommentSend = "DetailComment_Send";
	/**
	 * 回复评论点击发送事件
	 */
	public static String detailCommentReplySend = "DetailComment_ReplySend";
	/**
	 * 评论点击点赞事件
	 */
	public static String detailCommentSupport = "DetailComment_Support";
	/**
	 * 评论点复制事件
	 */
	public static String detailCommentCopy = "DetailComment_Copy";
	/**
	 * 评论点击举报事件
	 */
	public static String detailCommentReport = "DetailComment_Report";
	/**
	 * 评论点击删除事件
	 */
	public static String detailCommentDelete = "DetailComment_Delete";
	/**
	 * 评论点击头像事件
	 */
	public static String detailCommentUserPicture = "DetailComment_UserPicture";
	/**
	 * 评论点击用户名事件
	 */
	public static String detailCommentUserName = "DetailComment_UserName";
	/**
	 * 品牌介绍详情点击品牌网址事件
	 */
	public static String brandIntroductionDetailUrl = "BrandIntroductionDetail_Url";
	/**
	 * 品牌介绍详情点击品牌地址事件
	 */
	public static String brandIntroductionDetailAddress = "BrandIntroductionDetail_Address";
	/**
	 * 品牌介绍详情点击品牌电话事件
	 */
	public static String brandIntroductionDetailPhone = "BrandIntroductionDetail_Phone";
	/**
	 * 登录发送事件
	 */
	public static String mmiaLoginSend = "Mmia_LoginSend";
	/**
	 * 第三方登录发送事件
	 */
	public static String mmiaThirdLoginSend  = "Mmia_ThirdLoginSend";
	/**
	 * 注册发送事件
	 */
	public static String mmiaRegisterSend = "Mmia_RegisterSend";
	/**
	 * 忘记密码发送事件
	 */
	public static String mmiaForgotPasswordSend = "Mmia_ForgotPasswordSend";
	/**
	 * 退出登录事件
	 */
	public static String ymmMmiaLogoutSend = "YMMmiaLogoutSend";
	/**
	 * 点击上传头像事件
	 */
	public static String userCenterUploadUserPicture = "UserCenter_UploadUserPicture";
	/**
	 * 点击我的发布事件
	 */
	public static String userCenterMyPublish = "UserCenter_MyPublish";
	/**
	 * 点击我的评论事件
	 */
	public static String userCenterMyComment = "UserCenter_MyComment";
	/**
	 * 点击我的信息事件
	 */
	public static String userCenterMyInformation = "UserCenter_MyInformation";
	/**
	 * 点击设置事件
	 */
	public static String userCenterSetting = "UserCenter_Setting";
	/**
	 * 点击我的评论回复事件
	 */
	public static String userCenterMyCommentReply = "UserCenter_MyCommentReply";
	/**
	 * 个人主页发布事件
	 */
	public static String personalHomepagePublish = "PersonalHomepage_Publish";
	/**
	 * 设置中的意见反馈事件
	 */
	public static String settingFeedback = "Setting_Feedback";
	/**
	 * 点击去打分事件
	 */
	public static String settingGotoMark = "Setting_GotoMark";
	/**
	 * 视频主界面分享事件
	 */
	public static String videoShareMain = "video_shareMain";
	/**
	 * 视频全屏界面分享事件
	 */
	public static String videoShareFullScreen = "video_shareFullScreen";
	/**
	 * 视频点击播放按钮事件
	 */
	public static String videoPlayButton = "Video_PlayButton";
	/**
	 * 用户发布事件
	 */
	public static String userPublish = "userPublish";
	/**
	 * 点击发布按钮事件
	 */
	public static String publishButton = "Publish_Button";
	/**
	 * 点击发布分类按钮事件
	 */
	public static String publishCategoryButton = "Publish_CategoryButton";
	/**
	 * 点击品牌分类按钮事件
	 */
	public static String brandCategoryButton = "Brand_CategoryButton";
	/**
	 * 点击品牌推荐按钮事件
	 */
	public static String brandRecommendButton = "Brand_RecommendButton";
	/**
	 * 点击品牌按钮事件
	 */
	public static String brandButton = "Brand_Button";
	/**
	 * 点击图册专题按钮事件
	 */
	public static String pictureTopicButton = "Picture_TopicButton";
	/**
	 * 点击图册详情按钮事件
	 */
	public static String pictureDetailButton = "Picture_DetailButton";
	/**
	 * 点击发布图片按钮事件
	 */
	public static String publishPictureButton = "Publish_PictureButton";
	/**
	 * 点击问答问题按钮事件
	 */
	public static String discussProblemButton = "Discuss_ProblemButton";
	/**
	 * 点击回答详情按钮事件
	 */
	public static String answerDetailButton = "Answer_DetailButton";
	/**
	 * 点击发表回答事件
	 */
	public static String publishAnswerButton = "Publish_AnswerButton";
	
	/**
	 * 获取Channel Id
	 * 
	 * @param context
	 *            需要传递一个Context对象
	 * @return 当前的Channel Id
	 */
	public static String getChannel(Context context) {
		// Reads the UMENG_CHANNEL meta-data entry from the manifest. Returns null for a null
		// context, and also when the application has no meta-data bundle or no UMENG_CHANNEL
		// entry. The channel value sent in requests by
		// AppUtils.toJsonWithChannel is a fixed literal, not this lookup.
		return AppUtils.getMetaDataValue(context, "UMENG_CHANNEL");
	}

}
