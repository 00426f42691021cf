/*
 * Plain holder for a product with four string fields: title, value, des and isSlect. The selection
 * flag is a String, not a boolean, and no field has a default.
 */
package com.vv.login.bean;

/**
 * 商品信息
 */

public class ProductBean {
    private String title;
    private String value;
    private String des;
    private String isSlect;


    public String getDes() {
        return des;
    }

    public String getIsSlect() {
        return isSlect;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIsSlect(String isSlect) {
        this.isSlect = isSlect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
