/*
 * Rewrites a request address onto a base read from a system property, keeping its path, or returns
 * it unchanged when that property is unset or empty.
 */
package com.vv.login;

/**
 * 服务地址配置：系统属性 record.server（如 http://127.0.0.1:8099）设置时，
 * 请求改发到该地址（保留原路径），否则使用代码中写明的地址。
 */
public final class ServerConfig {

    public static String url(String address) {
        String base = System.getProperty("record.server");
        if (base == null || base.isEmpty()) {
            return address;
        }
        // 去掉原地址的协议和主机部分，只保留路径
        return base.replaceAll("/+$", "") + address.replaceFirst("^[a-zA-Z]+://[^/]*", "");
    }
}
