/*
 * Binds a product detail screen in a RecyclerView. Each item's type code picks both the layout and
 * the holder: 0 is the product header, 1 a picture, 2 the tags, websites and addresses, 3 related
 * recommendations, 4 a comment and 5 a video. Binding the header stores the product in a field
 * that the tag, picture and video cases read afterwards, so the header row has to be bound before
 * those rows. The constructor wires the popup container's close icon, animation callbacks and
 * count text to small listener classes. These call back into the adapter's shared fields: context,
 * detailListener, productHolder and detailView.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brataren.bean.Address;
import com.brataren.bean.Comment;
import com.brataren.bean.Picture;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.bean.WebsiteItemBean;
import com.brataren.client.DetailItem;
import com.brataren.client.MMIAApp;
import com.brataren.client.R;
import com.brataren.net.ImageLoaderManager;
import com.brataren.util.AppUtils;
import com.brataren.util.PopupContainer;
import com.brataren.util.StringUtils;
import com.wefika.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ProductDetailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * One entry per row; list index i is adapter position i.
	 */
	List<DetailItem> items;
	/**
	 * Cover pictures (type 0) of the first item's product. They are built once in the constructor
	 * and searched by URL in indexOfPicture.
	 */
	List<Picture> pictures;
	Context context;
	/**
	 * The header holder bound most recently. Listeners reach its shop view through this field, so
	 * it stays null until a type 0 row binds.
	 */
	RecommendViewHolder productHolder;
	ImageViewHolder2 pictureHolder;
	TagViewHolder websitesHolder;
	RelatedProductViewHolder relatedHolder,lastRelatedHolder;
	Comment comment;
	CommentViewHolder4 commentHolder;
	/**
	 * Per-position flags handed to the comment text view on every comment bind, together with the
	 * position.
	 */
	private final SparseBooleanArray clickedPositions;
	String[] tags;
	/**
	 * Set when the header row binds. The tag, picture and video cases read it.
	 */
	Product product;
	Picture picture;
	/**
	 * Half of contentWidth. It is the first recommendation's image height, and halved again it is
	 * the height of the other two.
	 */
	int halfContentWidth;
	private int contentWidth;
	private int marginSmall;
	private int topSpacing;
	private LayoutInflater inflater;
	RecommendationCallback detailListener;
	ArrayList<RelativeRecommendation> recommendations;
	SparseBooleanArray expandedPositions;
	private View addressView;
	float lastY;
	float lastX;

	private WindowManager windowManager;

	private final int pageSize=8;
	private final int thumbHeight=140;
	/**
	 * Holds the reply text built for a comment, keyed by position plus "reply", for example
	 * "7reply".
	 */
	private HashMap<String,Object> replyCache=new HashMap<String,Object>();
	private boolean shown=false;
	/**
	 * Message code 100 runs the popup closing sequence. The header case also posts a delayed
	 * PopupRunnable through it.
	 */
	Handler handler=new ProductDetailHandler(this);
	
	PopupContainer detailView;
	View rootView;

	/**
	 * Preconditions: the list is non-empty and its first item has a product (filterCoverPictures
	 * reads index 0); the context is an Activity (initDimensions casts it); detailView.contentView
	 * is non-null.
	 */
	public ProductDetailAdapter2(List<DetailItem> list, Context context,PopupContainer detailView,View rootView) {
		
		items = list;
		this.context = context;
		this.detailView = detailView;
		this.rootView = rootView;
		inflater = LayoutInflater.from(context);
		expandedPositions = new SparseBooleanArray();
		clickedPositions = new SparseBooleanArray();
		// This runs before any binding because contentWidth and halfContentWidth size the images
		// in cases 3 and 5.
		initDimensions();
		//set picture list
		pictures = filterCoverPictures(items);
		
		// At the end of the close animation the popup is dismissed and the shop view is shown
		// again.
		detailView.contentView.setMyAnimationEndListener(new DetailAnimationEndListener(this, detailView));
		
		// The close icon starts the same animation sequence that handler message 100 starts.
		detailView.contentView.closeIcon.setOnClickListener(new PopupCloseClickListener(this, detailView));
		
		detailView.contentView.setMyAnimationStartListener(new ScaledHeightUpdater(this, detailView));
		
		detailView.contentView.countText.setOnClickListener(new BrandClickListener2(this));
		// The window manager supplies the display width that the header and picture cases use.
		windowManager = (WindowManager) this.context.getSystemService(this.context.WINDOW_SERVICE);
	}

	// index of the item's picture in the cover picture list, 0 if not found
	final int indexOfPicture(int index){
		// Linear scan comparing URLs with StringUtils.isEqual; with duplicate URLs the first match
		// wins. For pictures [a, b, c], an item URL of b gives 1. A missing URL and a match on the
		// first picture both give 0.
		int ret=0;
		String url = items.get(index).getPicture().getPicUrl();
		for (int j=0;j<pictures.size();++j){
			if (StringUtils.isEqual(url, pictures.get(j).getPicUrl())){
				return j;
			}
		}
		return ret;
	}
	/**
	 * @return pictures of type 0 of the first item's product
	 */
	private List<Picture> filterCoverPictures(List<DetailItem> list) {
		List<Picture> ret = new ArrayList<Picture>();
		// Only list.get(0) is consulted, so the other items' products never add pictures.
		List<Picture> pictures = list.get(0).getProduct().getProductPictureList();
		for (Picture picture:pictures) {
			if (picture.getType()==0) {
				ret.add(picture);
			}
		}
		return ret;
	}

	/**
	 * calculate scale by display info
	 */
	public void initDimensions() {
		final Resources resources = context.getResources();
		topSpacing = resources.getDimensionPixelSize(R.dimen.brand_logo_size);
		// Worked example: a screen 1080px wide with 30px of padding gives contentWidth 1080 - 60 =
		// 1020 and halfContentWidth 510.
		contentWidth = AppUtils.getScreenRect((Activity) context).width()- resources.getDimensionPixelSize(R.dimen.detail_content_padding) * 2;
		halfContentWidth = contentWidth / 2;
		marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_small);

	}

	/**
	 * @param listener the listener
	 */
	public void setDetailListener(RecommendationCallback listener) {

		this.detailListener = listener;

	}

	@Override
	public int getItemViewType(int i) {

		// The same code keys the switch in onCreateViewHolder and in onBindViewHolder.
		return items.get(i).getType();

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A type code without a case leaves this null, and null is what gets returned.
		RecyclerView.ViewHolder ret = null;

		View view;

		switch (viewType) {

		// Types 1 and 5 share ImageViewHolder2 but inflate different layouts. In the bind step,
		// type 5 casts the image's params to FrameLayout while type 1 casts them to LinearLayout,
		// so each layout has to match its cast.
		case 1:
			view = inflater.inflate(R.layout.view_item_contentdetail_list, parent, false);
			ret = new ImageViewHolder2(this,view);
			break;
		case 0:
			view = inflater.inflate(R.layout.view_contentdetail_header, parent, false);
			ret = new RecommendViewHolder(this,view);
			break;
		case 2:
			view = inflater.inflate(R.layout.view_relative_tags, parent, false);
			ret = new TagViewHolder(this,view);
			break;
			//相关推荐
		case 3:
			view = inflater.inflate(R.layout.view_relative_recommendations, parent, false);
			ret = new RelatedProductViewHolder(this,view);
			break;

		case 4:
			view = inflater.inflate(R.layout.view_comment_item, parent, false);
			ret = new CommentViewHolder4(this,view);
			break;
			//视频类型
		case 5:
			view = inflater.inflate(R.layout.view_item_contentdetail_video, parent, false);
			ret = new ImageViewHolder2(this,view);
			break;
			
		}

		return ret;
	}
	
	//填充数据
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

		// Taken from items rather than from vh, so the holder's class is assumed to match this
		// code when it is cast below.
		final int itemViewType = items.get(position).getType(); 

		switch (itemViewType) {
		case 2:
			websitesHolder = (TagViewHolder) vh;
			tags = items.get(position).getTags();
			if(tags!=null && tags.length>0){
				// Tags are added only while the FlowLayout is empty, so a recycled holder keeps
				// its earlier chips instead of getting duplicates.
				if(websitesHolder.tagLayout.getChildCount()<=0){
					int length = tags.length;
					for (int j = 0; j < length; ++j) {
						addTag(websitesHolder.tagLayout, tags[j]);
					}
				}
			}else{
				websitesHolder.tagSection.setVisibility(View.GONE);
			}
			
			if (product !=null) {
				List<WebsiteItemBean> webSites = product.getWebsites();
				if (webSites!=null) {
					if (webSites.size()>1) {
						websitesHolder.moreWebsitesLayout.setVisibility(View.VISIBLE);
						// The first site is shown in its own row, so this counts the rest: three
						// sites give 2.
						int totalSitesText = webSites.size()-1;
						websitesHolder.moreWebsitesView.setText("查看其他"+totalSitesText+"个品牌官网");
					} else {
						websitesHolder.moreWebsitesLayout.setVisibility(View.GONE);
						// Worked example: at density 3.0, 10dp is 30px.
						int bottomSpace = dpToPx(context, 10);
						websitesHolder.bottomSpaceView.getLayoutParams().height = bottomSpace;
					}
				}

				//more
				websitesHolder.moreWebsitesLayout.setOnClickListener(new WebsitesClickListener(this,webSites));
				if (webSites != null && webSites.size() > 0) {
					websitesHolder.websiteLayout.setVisibility(View.VISIBLE);
					// With no site name only the URL is shown; otherwise the name, four spaces and
					// the URL.
					if (TextUtils.isEmpty(webSites.get(0).getWebSiteName())) {
						websitesHolder.websiteView.setText(webSites.get(0).getWebSiteUrl());
					} else {
						websitesHolder.websiteView.setText(webSites.get(0).getWebSiteName() + "    " + webSites.get(0).getWebSiteUrl());
					}

					if (detailListener != null) {

						// The listener is attached only if a detailListener is already set when
						// the row binds; setting one later does not reach rows already bound.
						websitesHolder.websiteLayout.setOnClickListener(new MoreBrandClickListener(this));

					}
				} else {
					websitesHolder.websiteLayout.setVisibility(View.GONE);
				}
			}
			
			//add address phone
			websitesHolder.addressLayout.setVisibility(View.GONE);
			List<Address> address;
			address = product.getAddress();
			if (address != null && address.size() > 0) {
				websitesHolder.addressLayout.setVisibility(View.VISIBLE);
				// Cleared before refilling, so a recycled holder does not keep address rows from
				// an earlier bind.
				websitesHolder.addressLayout.removeAllViews();
				for (int i = 0; i < address.size(); ++i) {
					// Inflated with no parent, so any layout_ attributes on the layout's root are
					// not applied when the row is added.
					addressView = inflater.inflate(R.layout.view_item_contentdetail_address, null);
					TextView tvAddressTitle = (TextView) addressView.findViewById(R.id.layout_top);
					TextView tvAddressName = (TextView) addressView.findViewById(R.id.address_text);
					ImageView addressTopLine = (ImageView) addressView.findViewById(R.id.layout_bottom);
					final TextView tvPhoneNumber = (TextView) addressView.findViewById(R.id.phone_text);
					LinearLayout llPhoneLayout = (LinearLayout) addressView.findViewById(R.id.phone_layout);
					llPhoneLayout.setOnClickListener(new PhoneClickListener(this,tvPhoneNumber));

					// Only the first address row shows the section title.
					if (i != 0) {
						tvAddressTitle.setVisibility(View.GONE);
					}
					// On the last row the bottom line gets a height of 10dp.
					if (i == address.size() - 1) {
						int bottomSpace = dpToPx(context, 10);
						addressTopLine.getLayoutParams().height = bottomSpace;
					}
					tvAddressName.setText(address.get(i).getName());

					// The phone row is hidden when the phone is empty or is the literal
					// "undifined"; otherwise it shows the number, which PhoneClickListener dials.
					if (StringUtils.isEmpty(address.get(i).getPhone())) {
						llPhoneLayout.setVisibility(View.GONE);
					} else {
						if (address.get(i).getPhone().equals("undifined")) {
							llPhoneLayout.setVisibility(View.GONE);
						} else {
							tvPhoneNumber.setText(address.get(i).getPhone());
						}
					}
					websitesHolder.addressLayout.addView(addressView);
				}
			}
			break;
		case 0:
			productHolder = (RecommendViewHolder) vh;
			// The other cases read this field, so it holds the product of whichever header row was
			// bound most recently.
			product = items.get(position).getProduct();
			
			String productDesc = trimNewlines(product.getDescribe());
			productHolder.descView.setText(productDesc);
			// Setting the same params back requests a new layout pass for the description.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) productHolder.descView.getLayoutParams();
			productHolder.descView.setLayoutParams(params);
			
			//user avatar
			if(product.getUser()==null){
				// Without a user the row is hidden, but the click listener below is still
				// attached.
				productHolder.userLayout.setVisibility(View.GONE);
			}else{
				productHolder.nickNameView.setText(product.getUser().getNickName());
				String avatarUrl = product.getUser().getHeadPicture();
				Glide.with(context).load(avatarUrl)
				.crossFade()
				.error(R.mipmap.head_pic_default)
				.into(productHolder.avatarView);
			}
			
			productHolder.userLayout.setOnClickListener(new UserRoleClickListener(this));
			try {
				// createTime is epoch milliseconds. Any exception is swallowed, so the time view
				// keeps whatever text it had, which on a recycled holder is the earlier row's
				// time.
				String create = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(product.getCreateTime()));
				productHolder.timeView.setText(create);
			} catch (Exception e) {
			}
			
			// Measuring with UNSPECIFIED specs yields the time text's natural width.
			int w = View.MeasureSpec.makeMeasureSpec(0,
	                View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
	                View.MeasureSpec.UNSPECIFIED);
			productHolder.timeView.measure(w, h);
			int textWidth=productHolder.timeView.getMeasuredWidth();
			// The nickname gets what remains of the display width. At density 3, a 1080px display
			// and 150px of time text give 1080 - 255 - 150 = 675px.
			int maxvalue=windowManager.getDefaultDisplay().getWidth()-dpToPx(context, 85)-textWidth;
			productHolder.nickNameView.setMaxWidth(maxvalue);
			// With no logo the title's top margin is 5dp; with a logo it is 25dp.
			if (TextUtils.isEmpty(product.getLogo())) {
				LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) productHolder.titleView.getLayoutParams();
				pa.topMargin=dpToPx(context, 5);
				productHolder.titleView.setLayoutParams(pa);
			} else {
				// When MMIAApp.params has no ISSHOW entry, the popup is posted to appear after
				// 260ms; otherwise the shop view is shown right away.
				if (MMIAApp.params.get("ISSHOW")==null) {
					//handler 延时显示浮层
					handler.postDelayed(new PopupRunnable(this), 260);
				} else {
					productHolder.shopView.setVisibility(View.VISIBLE);
				}
				//LOGO
				productHolder.shopNameView.setText(""+product.getBrandName());

				// Posted, so the adjuster runs from the view's message queue after this bind
				// returns.
				productHolder.shopNameView.post(
						new TextSizeAdjuster(this));
				
				Glide.with(context).load(product.getLogo())
				.crossFade()
				.placeholder(R.color.logo_placeholder).into(productHolder.logoView);
				LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) productHolder.titleView.getLayoutParams();
				pa.topMargin=dpToPx(context, 25);
				productHolder.titleView.setLayoutParams(pa);
			}
			//标题
			productHolder.titleView.setText(product.getTitle());
			
			break;
			
		case 1:
			pictureHolder = (ImageViewHolder2) vh;
			picture = items.get(position).getPicture();
			
			//foot offset
			String pictureDesc = trimNewlines(picture.getDescribe());
			// Without a caption the image gets a 20dp bottom margin; with one, the image gets 0
			// and the caption 15dp.
			if (pictureDesc==null || pictureDesc.equals("") || TextUtils.isEmpty(pictureDesc)) {
				pictureHolder.captionView.setVisibility(View.GONE);
				//foot offset & caption offset
				LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) pictureHolder.imageView.getLayoutParams();
				params1.bottomMargin = dpToPx(context, 20);
				pictureHolder.imageView.setLayoutParams(params1);
			} else {
				pictureHolder.captionView.setVisibility(View.VISIBLE);
				//foot offset & caption offset
				LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) pictureHolder.imageView.getLayoutParams();
				params1.bottomMargin = dpToPx(context, 0);
				pictureHolder.imageView.setLayoutParams(params1);
				
				LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) pictureHolder.captionView.getLayoutParams();
				params2.bottomMargin = dpToPx(context, 15);
				pictureHolder.captionView.setLayoutParams(params2);
			}
			// When getAdapterPosition() equals the product's picture count, the bottom margins grow to 30dp on the
			// image, or 20dp on the caption.
			if (pictureHolder.getAdapterPosition()==product.getProductPictureList().size()) {
				if (pictureDesc==null || pictureDesc.equals("") || TextUtils.isEmpty(pictureDesc)) {
					pictureHolder.captionView.setVisibility(View.GONE);
					//foot offset & caption offset
					LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) pictureHolder.imageView.getLayoutParams();
					params1.bottomMargin = dpToPx(context, 30);
					pictureHolder.imageView.setLayoutParams(params1);
				} else {
					pictureHolder.captionView.setVisibility(View.VISIBLE);
					//foot offset & caption offset
					LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) pictureHolder.captionView.getLayoutParams();
					params2.bottomMargin = dpToPx(context, 20);
					pictureHolder.captionView.setLayoutParams(params2);
				}
			}
			
			pictureHolder.captionView.setText(pictureDesc);
			//高度系数 (屏幕宽度/图片宽度)
			int width = windowManager.getDefaultDisplay().getWidth()-dpToPx(context, 30);
			int height = picture.getWidth() > 0 ? width*picture.getHeight()/picture.getWidth() : picture.getHeight();
			// Heights above 4000 are capped at 4000; a height of 0 or less falls back to width,
			// which gives a square.
			height = height > 4000 ? 4000 : (height > 0 ? height : width);
			// Glide decodes at the override size and centre-crops into it, so the view shows the
			// scaled height worked out above.
			Glide.with(context)
					.load(picture.getPicUrl())
					.override(width,height)
			        .centerCrop()
			        .dontAnimate()
			        .placeholder(R.mipmap.morentu_recomend)
					.into(pictureHolder.imageView);
			break;
			
			
			//相关推荐数据绑定
		case 3:
			relatedHolder = (RelatedProductViewHolder) vh;
			recommendations = items.get(position).getRelatedRecommendations();
			// The helper also records this holder as lastRelatedHolder.
			bindRecommendations(recommendations, relatedHolder);
			break;

		case 4:
			// The reply branch below fills this in fresh on every bind.
			SpannableString sp = new SpannableString("");
			commentHolder = (CommentViewHolder4) vh;
			comment = items.get(position).getComment();
			//头像
			String picUrl = comment.getComment().getHeadPicture();
			if (StringUtils.isNotEmpty(picUrl)) {
				Glide.with(context).load(comment.getComment().getHeadPicture()).error(R.mipmap.head_pic_default).into(commentHolder.avatar);
			} else {
				commentHolder.avatar.setImageResource(R.mipmap.head_pic_default);
			}
			commentHolder.nameView.setText(comment.getComment().getNickName());
			commentHolder.timeView.setText(comment.getComment().getCreateTime());
			if (comment.getParentComment().getContent() != null) {
				if (TextUtils.isEmpty(sp)) {
					// The text is the reply prefix, "@", the parent's nickname, ":", then this
					// comment's content.
					sp = new SpannableString("回复@" + comment.getParentComment().getNickName() + ":" + comment.getComment().getContent());
					final int uid = comment.getParentComment().getUserId();
					final String role = comment.getParentComment().getRole();
					// The span runs from index 2 (the "@") to 3 plus the nickname's length. For
					// the nickname "Ann" that is 2..6, covering "@Ann".
					sp.setSpan(new ReplySpan(this,uid, role), 2, 3 + comment.getParentComment().getNickName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					replyCache.put(position+"reply", sp);
				}
				commentHolder.contentView.setText(sp ,clickedPositions,position);
			}else{
				commentHolder.contentView.setText(comment.getComment().getContent() ,clickedPositions,position);
			}
			//支持计数
			if (comment.getComment().getSupportTotal() > 0) {
				commentHolder.countView.setText(AppUtils.formatCount(comment.getComment().getSupportTotal()));
				commentHolder.countView.setVisibility(View.VISIBLE);
			} else {
				commentHolder.countView.setVisibility(View.GONE);
			}
			//是否支持
			if (comment.getComment().getIsSupport() == 1) {
				commentHolder.thumbView.setImageResource(R.mipmap.icon_supported);
			} else {
				commentHolder.thumbView.setImageResource(R.mipmap.icon_support);
			}

			break;

		case 5:
			pictureHolder = (ImageViewHolder2) vh;
			picture = items.get(position).getPicture();
			
			//foot offset
			String pictureDesc1 = trimNewlines(picture.getDescribe());
			if (pictureDesc1==null || pictureDesc1.equals("") || TextUtils.isEmpty(pictureDesc1)) {
				pictureHolder.captionView.setVisibility(View.GONE);
				//foot offset & caption offset
				FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) pictureHolder.imageView.getLayoutParams();
				params1.bottomMargin = dpToPx(context, 20);
				pictureHolder.imageView.setLayoutParams(params1);
			} else {
				pictureHolder.captionView.setVisibility(View.VISIBLE);
				//foot offset & caption offset
				FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) pictureHolder.imageView.getLayoutParams();
				params1.bottomMargin = dpToPx(context, 0);
				pictureHolder.imageView.setLayoutParams(params1);
				
				LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) pictureHolder.captionView.getLayoutParams();
				params2.bottomMargin = dpToPx(context, 15);
				pictureHolder.captionView.setLayoutParams(params2);
			}
			if (pictureHolder.getAdapterPosition()==product.getProductPictureList().size()) {
				if (pictureDesc1==null || pictureDesc1.equals("") || TextUtils.isEmpty(pictureDesc1)) {
					pictureHolder.captionView.setVisibility(View.GONE);
					//foot offset & caption offset
					FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) pictureHolder.imageView.getLayoutParams();
					params1.bottomMargin = dpToPx(context, 30);
					pictureHolder.imageView.setLayoutParams(params1);
				} else {
					pictureHolder.captionView.setVisibility(View.VISIBLE);
					//foot offset & caption offset
					LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) pictureHolder.captionView.getLayoutParams();
					params2.bottomMargin = dpToPx(context, 20);
					pictureHolder.captionView.setLayoutParams(params2);
				}
			}
			pictureHolder.captionView.setText(pictureDesc1);
			
			
			// The height is scaled to contentWidth: with contentWidth 1020, a 1280x720 frame gives
			// 720 * 1020 / 1280 = 573. A width of 0 or less uses the raw height.
			if (picture.getWidth() > 0) {
				pictureHolder.imageView.getLayoutParams().height = picture.getHeight() * contentWidth / picture.getWidth();
				Glide.with(context).load(picture.getPicUrl()).crossFade().placeholder(R.mipmap.default_video_bg).into(pictureHolder.imageView);
			} else {
				pictureHolder.imageView.getLayoutParams().height = picture.getHeight();
				Glide.with(context).load(picture.getPicUrl()).crossFade().placeholder(R.mipmap.default_video_bg).into(pictureHolder.imageView);
			}
			// The listener keeps the position as it was at bind time.
			pictureHolder.imageView.setOnClickListener(new VideoClickListener(this,position));
			break;
		}
	}

	/**
	 * 查找评论第一条index
	 */
	public int findCommentPosition() {
		// Returns the first type 4 position; with no comments it returns 0, the same as a comment
		// at position 0.
		for(int i=0;i<items.size();i++){
			if(items.get(i).getType()==4){
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Fills up to three slots. The first image gets halfContentWidth as height, and the others a
	 * quarter of contentWidth. The second and third slots are shown only when the count fills
	 * them, and hidden otherwise.
	 */
	private void bindRecommendations(ArrayList<RelativeRecommendation> recommendations, RelatedProductViewHolder ret) {
		int count = recommendations == null ? 0 : recommendations.size();
		// Kept so the adapter can reach the most recently bound recommendations holder.
		lastRelatedHolder = ret;
		if (count > 0) {
			RelativeRecommendation rec = recommendations.get(0);
			ret.firstTitleView.setText(rec.getTitle());
			// The holder's previous request goes in and the returned one is stored back, so each
			// slot holds one request. With contentWidth 1020 the first image is requested at
			// 510x510.
			ret.firstImageRequest = ImageLoaderManager.getInstance(context).loadImage(ret.firstImageRequest,
					rec.getPictureUrl(),
					ret.firstImageView,
					contentWidth / 2,
					halfContentWidth,
					R.color.default_image_bg);
		}
		if (count > 1) {
			RelativeRecommendation rec = recommendations.get(1);
			ret.secondTitleView.setText(rec.getTitle());
			// The second and third images are requested at 510x255 when contentWidth is 1020.
			ret.secondImageRequest = ImageLoaderManager.getInstance(context).loadImage(ret.secondImageRequest,
					rec.getPictureUrl(),
					ret.secondImageView,
					contentWidth / 2,
					halfContentWidth/2,
					R.color.default_image_bg);
		}

		if (count > 2) {
			RelativeRecommendation rec = recommendations.get(2);
			ret.thirdTitleView.setText(rec.getTitle());
			ret.thirdImageRequest = ImageLoaderManager.getInstance(context).loadImage(ret.thirdImageRequest,
					rec.getPictureUrl(),
					ret.thirdImageView,
					contentWidth / 2,
					halfContentWidth/2,
					R.color.default_image_bg);
		}

		// Visibility is set after the loads, so a recycled holder with fewer recommendations hides
		// its leftover slots; a count of 0 leaves the first slot's views untouched.
		ret.secondItemView.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

		ret.thirdItemView.setVisibility(count > 2 ? View.VISIBLE : View.GONE);

	}

	private void addTag(FlowLayout f, String tag) {
		final TextView view = (TextView) inflater.inflate(R.layout.view_relative_tag_item, f, false);
		view.setText(tag);
		// TagClickListener2 reads the tag text back from here.
		view.setTag(tag);
		view.setOnClickListener(new TagClickListener2(this));
		f.addView(view);
	}

	@Override
	public int getItemCount() {

		// A null list counts as zero rows.
		return items == null ? 0 : items.size();

	}
	
	 // 根据手机的分辨率从 dp 的单位 转成为 px(像素)  
    public int dpToPx(Context context,float dpValue) {
    	// Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which truncates to
    	// 28.
    	final float scale = context.getResources().getDisplayMetrics().density;
   	    return (int) (dpValue * scale + 0.5f);
    }
    
    public String trimNewlines(String s) {
		// Null input gives an empty string. Otherwise surrounding whitespace is trimmed, so "
		// Hi\n\n" becomes "Hi".
		String str="";
		if (s!=null) {
			str=s.trim();
			int i = str.length() - 1;
			while (i >= 0 && str.charAt(i) == '\n') {  
				str = str.substring(0, i).trim();
				i--;
				}
			return str;
		} else {
			return str;
		}
	}
}
