package com.brataren.bean;

/**
 * The merchant of ResponseMerchantHome. No field of it is read.
 */
public class Merchant {
}
