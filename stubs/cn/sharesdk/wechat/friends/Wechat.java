// Stand-in for ShareSDK's WeChat platform (cn.sharesdk:Wechat, not served): only its platform name is used.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
