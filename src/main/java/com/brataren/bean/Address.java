package com.brataren.bean;

import java.io.Serializable;

/**
 * One address of a brand or product (name and phone), inside Brand.address and Product.address.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
