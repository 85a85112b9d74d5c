/*
 * Event holding the extraData string, which getWechatStep returns unchanged.
 */
package com.ww.bubuzheng.event;

public class WeChatMiniProgramEvent {

    private String extraData;

    public WeChatMiniProgramEvent(String extraData) {
        this.extraData = extraData;
    }

    public String getWechatStep() {
        return extraData;
    }
}
