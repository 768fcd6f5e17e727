/*
 * Mutable holder that pairs an image resource id with a text for one menu row; imgResId stays 0
 * until it is set.
 */
package com.soldalix.jcweather.bean;

/**
 * Description: 左滑菜单底部的条目（意见反馈、关于）
 */
public class OtherViewItemBean {
    private int imgResId;
    private String content;

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
