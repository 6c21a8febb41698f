// Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk:WechatMoments, not served): only its platform name is used.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
