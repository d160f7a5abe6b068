/*
 * Mutable EventBus payload built with no arguments: the sender fills it through setters, and unset
 * fields stay null.
 */
package com.brataren.event;

/**
 * 验证结果事件 (EventBus): verifyType 1/2 带账号和验证码, 3 带加密后的密码
 */
public class AuthEvent {

    private String account;
    private String password;
    private String code;
    /**
     * Decides whether account and code or password are meaningful; it is 0 when setVerifyType is
     * never called.
     */
    private int verifyType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
