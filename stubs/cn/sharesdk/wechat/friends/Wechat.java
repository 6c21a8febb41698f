// Stand-in for ShareSDK's WeChat platform (cn.sharesdk:Wechat, not served): a platform on the repo's share SDK base that hands the picture to WeChat's share screen the way Android shares a picture with another app.
package cn.sharesdk.wechat.friends;

import android.content.Intent;
import android.net.Uri;

import com.mob.MobSDK;

import java.io.File;

import app.exit.BaseTracker;

public class Wechat extends BaseTracker {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    /** Every share goes ahead; whether WeChat is installed is Android's to find out. */
    @Override
    public boolean handleEvent(int action, Object data) {
        return true;
    }

    /** WeChat's screen that takes a shared picture into a chat. */
    protected String shareActivity() {
        return "com.tencent.mm.ui.tools.ShareImgUI";
    }

    /** Sends the title, text and picture to WeChat, then reports the share as done to the listener. */
    @Override
    public void dispatch(Request request) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setClassName("com.tencent.mm", shareActivity());
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_SUBJECT, (String) request.params.get("title"));
        send.putExtra(Intent.EXTRA_TEXT, (String) request.params.get("text"));
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File((String) request.params.get("imagePath"))));
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobSDK.getContext().startActivity(send);
        // Reported as a success as soon as WeChat's screen starts; ShareSDK waits for WeChat's own
        // answer.
        listener.onResult(this, ACTION_SHARE, request.params);
    }
}
