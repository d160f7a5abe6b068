/*
 * Holds one list of certificated brands; the field has package access, so code in the same package
 * may bypass the setter.
 */
package com.brataren.model.http.response;

import com.brataren.bean.CertificatedBrand;

import java.util.List;

public class ResponseCertificatedBrandList extends ResponseBase {

	List<CertificatedBrand> certificatedBrandList;

	public void setCertificatedBrandList(List<CertificatedBrand> certificatedBrandList) {
		this.certificatedBrandList = certificatedBrandList;
	}

	public List<CertificatedBrand> getCertificatedBrandList() {
		return certificatedBrandList;
	}
}
