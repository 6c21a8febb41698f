/*
 * Turns decode-result messages into an activity result. Code 2 carries an IdCardInfo, which is
 * converted to JSON, placed in the result intent, delivered, and then the activity is finished.
 * Code 204 is forwarded to the activity's scan handler, and any other code shows a parse-error
 * toast.
 */
package app.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.msd.ocr.idcard.id.ICVideoActivity;

import idcard.model.IdCardInfo;

import com.nn.velrilia.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultMessageHandler extends Handler  {
    public final ICVideoActivity activity;
    public ResultMessageHandler(ICVideoActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message inputMessage) {

        // The progress dialog is dismissed for every message, whatever its code, so a failed
        // decode also clears it.
        if (ICVideoActivity.getProgressDialog(activity) != null && ICVideoActivity.getProgressDialog(activity).isShowing()) {
            ICVideoActivity.getProgressDialog(activity).dismiss();
        }

        switch (inputMessage.what) {
            case 2:
                IdCardInfo info = ((IdCardInfo)inputMessage.obj);
                try {
                    JSONObject object = new JSONObject();
                    object.put("name", info.getName());
                    object.put("sex", info.getSex());
                    object.put("folk", info.getFolk());
                    object.put("birt", info.getBirth());
                    object.put("addr", info.getAddress());
                    object.put("num", info.getNumber());
                    object.put("issue", info.getIssue());
                    object.put("valid", info.getValid());
                    // type is "1" when the issue text is empty and "0" otherwise, the same rule
                    // ScanMessageHandler applies to camera results.
                    object.put("type",info.getIssue().length()==0?"1":"0");
                    object.put("imgPath",ICVideoActivity.getImagePath(activity));

                    String resultJson = object.toString();
                    Intent mIntent=new Intent();
                    mIntent.putExtra("OCRResult", resultJson);
                    mIntent.putExtra("headImg", ICVideoActivity.getHeadImagePath(activity));
                    mIntent.putExtra("fullImg", ICVideoActivity.getImagePath(activity));
                    // The result is set before finish so the caller receives it, and deliverResult
                    // gets the same JSON and paths.
                    activity.setResult(Activity.RESULT_OK, mIntent);
                    ICVideoActivity.deliverResult(activity,resultJson,ICVideoActivity.getHeadImagePath(activity), ICVideoActivity.getImagePath(activity));
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 204:
                ICVideoActivity.getScanHandler(activity).sendEmptyMessage(inputMessage.what);
                break;
            default:
                Toast.makeText(ICVideoActivity.getAppContext(activity), R.string.parse_error, Toast.LENGTH_LONG).show();
        }
    }

}
