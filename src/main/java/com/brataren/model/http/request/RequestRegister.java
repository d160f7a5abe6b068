package com.brataren.model.http.request;

/**
 * account with code and password: sent to /user/sendcode, /user/register, /user/login,
 * /user/resetPassword and /user/checkCode, each with the fields it sets; the rest stay null and
 * are left out of the JSON.
 */
public class RequestRegister extends RequestBase {
    private String account;
    private String password;
    private String code;
    private Integer codeType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(Integer codeType) {
        this.codeType = codeType;
    }
}
