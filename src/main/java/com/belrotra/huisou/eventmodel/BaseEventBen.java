/*
 * Event payload keyed by type, which every constructor sets. The others add a content string, or a
 * city name with its code, and leave the remaining fields null or 0.
 */
package com.belrotra.huisou.eventmodel;

public class BaseEventBen {
    public String type;
    public String content;
    public String city;//首页城市名称
    public int code;//首页城市名称编码
    public BaseEventBen(String type) {
        this.type = type;
    }
    public BaseEventBen(String type, String content) {
        this.type = type;
        this.content = content;
    }
    public BaseEventBen(String type, String city, int code) {
        this.type = type;
        this.city = city;
        this.code = code;
    }
}
