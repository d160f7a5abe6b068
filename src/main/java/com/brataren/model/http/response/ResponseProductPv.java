/*
 * Wraps one ProductPv value, which is null until setProductPv is called and is returned as the
 * same object that was passed in.
 */
package com.brataren.model.http.response;

import com.brataren.bean.ProductPv;

public class ResponseProductPv extends ResponseBase {

	private ProductPv productPv;

	public void setProductPv(ProductPv productPv) {
		this.productPv = productPv;
	}

	public ProductPv getProductPv() {
		return productPv;
	}
}
