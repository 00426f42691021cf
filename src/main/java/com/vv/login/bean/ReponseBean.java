/*
 * Carries a server reply's code and message, readable only through getters.
 */
package com.vv.login.bean;

/**
 * 服务端通用响应：code 为 "0" 表示成功，否则 msg 为提示信息
 */
public class ReponseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
