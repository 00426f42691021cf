/*
 * Read-only response holder: with no setters, its fields stay null unless filled by reflection.
 */
package com.lornevik.record.bean;

/**
 * 配置接口返回：code 为 "0" 时 data.openStatus 为 "1" 表示开启
 */
public class AuthBean {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    /**
     * May be null, so check it before calling getOpenStatus.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private String openStatus;

        public String getOpenStatus() {
            return openStatus;
        }
    }
}
