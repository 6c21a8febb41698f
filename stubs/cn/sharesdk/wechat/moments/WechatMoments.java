// Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk:WechatMoments, not served): the WeChat stand-in aimed at WeChat's Moments share screen.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.wechat.friends.Wechat;

public class WechatMoments extends Wechat {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    /** WeChat's screen that posts a shared picture to Moments. */
    @Override
    protected String shareActivity() {
        return "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    }
}
