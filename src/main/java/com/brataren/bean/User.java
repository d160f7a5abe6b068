/*
 * Holds one user account's data: every field is private and has only a getter, so no code here
 * changes a value once it is set. Because the class is Serializable, a whole account can be
 * written out or passed along as one object.
 */
package com.brataren.bean;

import java.io.Serializable;

/**
 * A user account as the server returns it.
 */
public class User implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable after recompiling, as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int userId;
    private String ticket;
    private String nickName;
    private String headPicture;
    private String signature;
    private int sex;
    private String phone;
    private String email;
    private String password;
    private String thirdQq;
    private String thirdSina;
    private String role;

    public int getUserId() {
        return userId;
    }

    public String getTicket() {
        return ticket;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getSignature() {
        return signature;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getThirdQq() {
        return thirdQq;
    }

    public String getThirdSina() {
        return thirdSina;
    }

    public String getRole() {
        return role;
    }
}
