package com.ww.bubuzheng.bean;

/**
 * One question and answer of the red-packet group guide, built in code.
 */
public class RedPackageIntroBean {
    private String title;
    private String content;

    /**
     * There are no setters, so title and content are fixed here. Null is not rejected.
     */
    public RedPackageIntroBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
