/*
 * Carries a ticket, an account, a verification code, an old code, a password and three int
 * selectors for binding an account, plus the fields inherited from RequestBase.
 */
package com.brataren.model.http.request;

public class RequestBindAccount extends RequestBase {

    /**
     * 票据
     */
    private String ticket;
    /**
     * 邮箱或手机
     */
    private String account;
    /**
     * 验证码
     */
    private String code;
    /**
     * 绑定操作类型
     */
    private int bindingType;
    /**
     * 要绑定的种类
     */
    private int bindingSpecies;
    /**
     * 旧验证码
     */
    private String oldCode;

    //密码
    private String password;

    /**
     * 原帐号验证类型
     */
    private int verifyType;


    /**
     * No setter here checks its argument, so null or empty strings are stored as given.
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return ticket;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * bindingType, bindingSpecies and verifyType are primitive ints, so any left unset reads 0,
     * which cannot be told apart from an explicit 0.
     */
    public void setBindingType(int bindingType) {
        this.bindingType = bindingType;
    }

    public int getBindingType() {
        return bindingType;
    }

    public void setBindingSpecies(int bindingSpecies) {
        this.bindingSpecies = bindingSpecies;
    }

    public int getBindingSpecies() {
        return bindingSpecies;
    }

    /**
     * oldCode and code are separate fields; setting one leaves the other unchanged.
     */
    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public String getOldCode() {
        return oldCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public int getVerifyType() {
        return verifyType;
    }
}
