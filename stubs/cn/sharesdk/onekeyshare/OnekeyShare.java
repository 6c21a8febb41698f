// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk:OnekeyShare, not served): shares the title, text and picture straight to the named platform through the repo's share SDK base, and toasts the outcome as OnekeyShare does.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import app.exit.Session;
import app.exit.SessionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare implements SessionListener {
    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private String platform;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    /** Only the two WeChat platforms are here; any other name shares nothing. */
    public void show(Context context) {
        Session target = Wechat.NAME.equals(platform) ? new Wechat()
                : WechatMoments.NAME.equals(platform) ? new WechatMoments() : null;
        // With no platform set this stub shares nothing, while ShareSDK's OnekeyShare then shows
        // its platform grid.
        if (target == null) {
            return;
        }
        target.setListener(this);
        target.enqueue(new Session.Request(params));
    }

    public void onResult(Session child, int action, HashMap<String, Object> data) {
        ToastUtils.showShort("分享成功");
    }

    public void onFailure(Session child, int action, Throwable e) {
        ToastUtils.showShort("分享失败");
    }

    public void onEvent(Session child, int action) {
        ToastUtils.showShort("分享已取消");
    }
}
