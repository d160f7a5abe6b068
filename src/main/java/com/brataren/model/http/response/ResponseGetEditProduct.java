/*
 * Carries the stored fields of a product being edited: its spId, a chain of three category id and
 * name pairs, a focus image, title, description, labels, picture details, official website items,
 * topic id, style and an isVideo value. Every accessor only stores or returns its field, by
 * reference for the lists.
 */
package com.brataren.model.http.response;

import com.brataren.bean.ProductPicture;
import com.brataren.bean.WebsiteItemBean;

import java.util.List;

public class ResponseGetEditProduct extends ResponseBase {

	
	private int spId;
	/**
	 * The category fields pair up as categoryId with categoryName, categoryParentId with
	 * categoryParentName, and categoryPParentId with categoryPParentName. Each id is an int that
	 * reads 0 when its setter has not run, and each name reads null.
	 */
	private int categoryId;
	private String categoryName;
	private int categoryParentId;
	private String categoryParentName;
	private int categoryPParentId;
	private String categoryPParentName;
	private String focusImg;
	private String title;
	private String describe;
	/**
	 * labels is held as one String rather than a list, so any structure inside it is left to the
	 * code that reads it.
	 */
	private String labels;
	private List<ProductPicture> productDetailList;
	private List<WebsiteItemBean> productOfficalWebsiteList;
	private int topicId;
	private int style;
	/**
	 * Unlike the other numbers, this is an Integer rather than an int, so it can be null and an
	 * unset value stays distinct from 0. Unboxing a null getIsVideo() result into an int throws a
	 * NullPointerException.
	 */
	private Integer isVideo;

	/**
	 * Only calls super(), so every field keeps its default until a setter runs.
	 */
	public ResponseGetEditProduct() {
		super();

	}

	public void setSpId(int spId) {
		this.spId = spId;
	}

	public int getSpId() {
		return spId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryParentId(int categoryParentId) {
		this.categoryParentId = categoryParentId;
	}

	public int getCategoryParentId() {
		return categoryParentId;
	}

	public void setCategoryParentName(String categoryParentName) {
		this.categoryParentName = categoryParentName;
	}

	public String getCategoryParentName() {
		return categoryParentName;
	}

	public void setCategoryPParentId(int categoryPParentId) {
		this.categoryPParentId = categoryPParentId;
	}

	public int getCategoryPParentId() {
		return categoryPParentId;
	}

	public void setCategoryPParentName(String categoryPParentName) {
		this.categoryPParentName = categoryPParentName;
	}

	public String getCategoryPParentName() {
		return categoryPParentName;
	}

	public void setFocusImg(String focusImg) {
		this.focusImg = focusImg;
	}

	public String getFocusImg() {
		return focusImg;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getDescribe() {
		return describe;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public String getLabels() {
		return labels;
	}

	public void setProductDetailList(List<ProductPicture> productDetailList) {
		this.productDetailList = productDetailList;
	}

	public List<ProductPicture> getProductDetailList() {
		return productDetailList;
	}

	public void setProductOfficalWebsiteList(List<WebsiteItemBean> productOfficalWebsiteList) {
		this.productOfficalWebsiteList = productOfficalWebsiteList;
	}

	public List<WebsiteItemBean> getProductOfficalWebsiteList() {
		return productOfficalWebsiteList;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public int getStyle() {
		return style;
	}

	public void setIsVideo(Integer isVideo) {
		this.isVideo = isVideo;
	}

	public Integer getIsVideo() {
		return isVideo;
	}

}
