/*
 * Drives the card-scanning loop on the activity's handler by dispatching on message codes. A
 * preview frame (200) is decoded by a lazily built OcrEngine, and a 206 is then queued that either
 * runs a one-off focus or requests the next frame. A 202 repeats autofocus every two seconds. A
 * 201 stops pending frame work, maps the engine's JSON result into a reply and finishes the
 * activity with RESULT_OK. The engine, scan rectangle, focus flag and handler all live on the
 * activity and are reached through its static accessors.
 */
package app.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nn.velrilia.R;
import app.ocr.engine.OcrEngine;
import app.ocr.result.OcrResult;

import com.StoragePaths;
import com.msd.ocr.idcard.id.DIVideoActivity;

import java.io.File;

import org.json.JSONObject;

public class DIVideoHandler extends Handler {
    public final DIVideoActivity activity;

    public DIVideoHandler(DIVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Intent intent = new Intent();

        Toast toast;
        switch (message.what) {
            case 200:
                // create the engine lazily, then feed it the preview frame
                if ( DIVideoActivity.getRecognizer(activity) == null ) {
                    // The engine and scan rectangle are built together on the first frame only;
                    // the rectangle is computed once from the finder view's frame and reused for
                    // every later decode.
                    DIVideoActivity.setRecognizer(activity, new OcrEngine(DIVideoActivity.getHandler(activity), DIVideoActivity.getRecognizerOption(activity)));
                    DIVideoActivity.setScanRect(activity, DIVideoActivity.getCameraManager(activity).computeScanRect(DIVideoActivity.getFinderView(activity).getFinder()));
                }
                // message.obj must carry the raw preview bytes; the frame width and height passed
                // with them come from the camera manager, not from the message.
                byte[] yuvData  = (byte[]) message.obj;
                DIVideoActivity.getRecognizer(activity).decode(yuvData, DIVideoActivity.getCameraManager(activity).getPreviewWidth(), DIVideoActivity.getCameraManager(activity).getPreviewHeight(), DIVideoActivity.getScanRect(activity));
                // Queuing 206 after 100 ms keeps the loop going, because 206 either focuses or
                // requests the next preview frame.
                DIVideoActivity.getHandler(activity).sendEmptyMessageDelayed(206,100);
                break;
            case 202:
                DIVideoActivity.getCameraManager(activity).autoFocus();
                // Re-posts itself every 2000 ms, so once started, autofocus repeats with no stop
                // condition in this handler.
                DIVideoActivity.getHandler(activity).sendEmptyMessageDelayed(202, 2000);
                break;
            case 201:
                // recognition finished: return the result to the caller
                long currentTimeMillis;
                // Dropping queued 200 and 206 messages stops further decoding and frame requests
                // once a result is in.
                DIVideoActivity.getHandler(activity).removeMessages(200);
                DIVideoActivity.getHandler(activity).removeMessages(206);

                String needImg = activity.getIntent().getStringExtra("needimg");
                // One timestamp names both files so the full and head images pair up, as
                // <millis>-full.jpg and <millis>-head.jpg in StoragePaths.imageDir.
                currentTimeMillis = System.currentTimeMillis();
                String fullImagePath = "";
                String headImagePath = "";
                // Any needimg value other than absent or "true" leaves both paths empty, and
                // getResult then receives the empty full path.
                if (needImg == null || needImg.equals("true")) {
                    fullImagePath = StoragePaths.imageDir + "/" + currentTimeMillis + "-full.jpg";
                    headImagePath = StoragePaths.imageDir + "/" + currentTimeMillis + "-head.jpg";
                }

                try {
                    OcrResult info = DIVideoActivity.getRecognizer(activity).getResult(fullImagePath);
                    // The engine's bytes are read as GBK text holding one JSON object; an encoding
                    // or parse error lands in the catch below.
                    String strResult = new String(info.getData(), "gbk");
                    JSONObject object = new JSONObject(strResult);

                    // When images are not to be kept, both files are deleted and empty paths are
                    // returned instead.
                    if(!DIVideoActivity.isSaveImage(activity)) {
                        File file = new File(headImagePath);
                        file.delete();
                        file = new File(fullImagePath);
                        file.delete();
                        fullImagePath="";
                        headImagePath = "";
                    }

                    // Engine keys are renamed to the caller's keys (Issue becomes startTime);
                    // optString gives an empty string for any key the engine left out.
                    JSONObject result = new JSONObject();
                    result.put("name", object.optString("Name"));
                    result.put("num", object.optString("Num"));
                    result.put("sex", object.optString("Sex"));
                    result.put("birt", object.optString("Birt"));
                    result.put("addr", object.optString("Addr"));
                    result.put("nation", object.optString("Nation"));
                    result.put("startTime", object.optString("Issue"));
                    result.put("validPeriod", object.optString("ValidPeriod"));
                    result.put("drivingType", object.optString("DrivingType"));
                    result.put("registerDate", object.optString("RegisterDate"));
                    result.put("imgPath", fullImagePath);


                    intent.putExtra("OCRResult", result.toString());
                    intent.putExtra("fullImg", fullImagePath);
                    intent.putExtra("headImg", headImagePath);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 203:
                break;

            case 206:
                // The focus flag is cleared on use, so each request focuses once; 206 then retries
                // after 500 ms, and the repeating 202 focus loop starts at 1500 ms.
                if (DIVideoActivity.needsFocus(activity)){
                    DIVideoActivity.getCameraManager(activity).autoFocus();
                    DIVideoActivity.setNeedsFocus(activity, false);
                    DIVideoActivity.getHandler(activity).sendEmptyMessageDelayed( 206,500);
                    DIVideoActivity.getHandler(activity).sendEmptyMessageDelayed(202, 1500);
                }else{
                    // With no focus pending, the next preview frame is requested straight away.
                    DIVideoActivity.getCameraManager(activity).requestPreviewFrame();
                }
                break;
            case 205:
                break;
            case 204:
                Toast.makeText(activity.getBaseContext(), R.string.ocr_unauthorized, Toast.LENGTH_LONG).show();
                break;
            case 207:
                // message.obj holds the scan line's top position as an Integer, which the finder
                // view draws.
                int scanLineTop = (Integer) message.obj;
                DIVideoActivity.getFinderView(activity).setLineRect(scanLineTop);
                break;

            // An unknown code restarts the preview, retries 206 after 500 ms and shows the code in
            // a short toast prefixed with "<>".
            default:
                DIVideoActivity.getCameraManager(activity).restartPreview();
                DIVideoActivity.getHandler(activity).sendEmptyMessageDelayed(206, 500);
                toast = Toast.makeText(activity.getBaseContext(), "<>" + message.what, Toast.LENGTH_SHORT);
                toast.show();
                break;
        }
    }


}
