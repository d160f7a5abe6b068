/*
 * Gathers a merchant and its brand, a product list, related recommendations, a category list, a
 * brandFlag string, a total count and a focus image into one payload. Each value is stored and
 * returned as given.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Brand;
import com.brataren.bean.Category;
import com.brataren.bean.Merchant;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;

import java.util.ArrayList;

public class ResponseMerchantHome extends ResponseBase {


	/**
	 * The list fields are typed ArrayList, so the setters accept only ArrayList instances. They
	 * keep the caller's list rather than a copy.
	 */
	private ArrayList<Product> productList;
	private ArrayList<RelativeRecommendation> recommendList;
	private Brand brand;
	private Merchant merchant;
	private String brandFlag;
	/**
	 * totalCount is stored apart from productList and can differ from productList.size(); for
	 * example, a count of 120 with 20 products in the list can be represented.
	 */
	private int totalCount;
	private String focusImg;
	/**
	 * The field and its accessors are spelled catgoryList, so anything that matches by property
	 * name must use that spelling.
	 */
	private ArrayList<Category> catgoryList;
	
	public void setBrand(Brand brand) {
		this.brand = brand;
	}
	public Brand getBrand() {
		return brand;
	}
	public void setProductList(ArrayList<Product> productList) {
		this.productList = productList;
	}
	public ArrayList<Product> getProductList() {
		return productList;
	}
	public void setRecommendList(ArrayList<RelativeRecommendation> recommendList) {
		this.recommendList = recommendList;
	}
	public ArrayList<RelativeRecommendation> getRecommendList() {
		return recommendList;
	}
	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}
	public Merchant getMerchant() {
		return merchant;
	}
	public void setBrandFlag(String brandFlag) {
		this.brandFlag = brandFlag;
	}
	public String getBrandFlag() {
		return brandFlag;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setFocusImg(String focusImg) {
		this.focusImg = focusImg;
	}
	public String getFocusImg() {
		return focusImg;
	}
	public void setCatgoryList(ArrayList<Category> catgoryList) {
		this.catgoryList = catgoryList;
	}
	public ArrayList<Category> getCatgoryList() {
		return catgoryList;
	}
}
