/*
 * Drives the camera scan loop by message code. A 200 frame is decoded with a lazily built
 * FrameDecoder and followed by 206, which either autofocuses or, when a restart is pending,
 * requests a frame and schedules further 206 and 202 messages. A 202 requests a frame every 2 s. A
 * 201 success reads the decoder's result, reshapes it into JSON and finishes the activity with it,
 * while 207 moves the finder's scan line and 204 and unknown codes show toasts.
 */
package app.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.StoragePaths;
import com.msd.ocr.idcard.id.ICVideoActivity;

import ocr.engine.FrameDecoder;
import ocr.result.DecodeResult;

import com.nn.velrilia.R;

import java.io.File;

public class ScanMessageHandler extends Handler {
    public final ICVideoActivity activity;
    public ScanMessageHandler(ICVideoActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Intent mIntent = new Intent();
        switch (msg.what) {
            case 200:
                // 一帧一帧的提取的消息获取
                if(ICVideoActivity.getFrameDecoder(activity)==null)
                {
                    // The decoder and scan rect are built once, on the first frame; the camera
                    // manager derives the rect from the finder view's finder, and that rect is
                    // reused for every later frame.
                    ICVideoActivity.setFrameDecoder(activity,new FrameDecoder(ICVideoActivity.getScanHandler(activity),activity));
                    ICVideoActivity.setScanRect(activity,ICVideoActivity.getCameraManager(activity).getFramingRect(ICVideoActivity.getFinderView(activity).getFinder()));
                }
                byte[] data=(byte[])msg.obj;
                ICVideoActivity.getFrameDecoder(activity).decode(data,
                        ICVideoActivity.getCameraManager(activity).getPreviewWidth(),ICVideoActivity.getCameraManager(activity).getPreviewHeight(), ICVideoActivity.getScanRect(activity));
                ICVideoActivity.getScanHandler(activity).sendEmptyMessageDelayed(206,100);
                break;
            case 201:
                // 识别成功获取消息
                ICVideoActivity.getScanHandler(activity).removeMessages(200);
                ICVideoActivity.getScanHandler(activity).removeMessages(206);
                String needImg = activity.getIntent().getStringExtra("needimg");
                long now = System.currentTimeMillis();
                String imgPath = "";
                String headImgPath = "";
                // Paths are built only when the needimg extra is absent or "true", with both
                // sharing one timestamp; otherwise the decoder gets empty paths.
                if(needImg==null||needImg.equals("true"))//判断是否需要图片，默认为true
                {
                    imgPath= StoragePaths.imageDir+"/"+now+"-full.jpg";
                    headImgPath=StoragePaths.imageDir+"/"+now+"-head.jpg";
                }
                DecodeResult result=ICVideoActivity.getFrameDecoder(activity).getResult(imgPath,headImgPath);
                try {
                    String resultJson = new String(result.getData(), "gbk");
                    // The GBK text is flattened step by step: for input such as
                    // "Issue":{"value":"X"}, removing "value" and then the braces leaves
                    // "Issue"::"X". Collapsing the doubled colon gives "Issue":"X", and the key is
                    // then lowercased to "issue".
                    resultJson=resultJson.replaceAll("\r\n", "").replaceAll("\"value\"", "");
                    resultJson=resultJson.replaceAll("[{]", "").replaceAll("[}]", "").replaceAll("::", ":");
                    resultJson = resultJson.replace("Name", "name");
                    resultJson = resultJson.replace("Sex", "sex").replace("Folk", "folk");
                    resultJson = resultJson.replace("Birt", "birt").replace("Addr", "addr");
                    resultJson = resultJson.replace("Num", "num").replace("Issue", "issue");
                    resultJson = resultJson.replace("Valid", "valid").trim();//初步处理一下识别的json
                    int issueStart = resultJson.indexOf("issue");
                    int issueEnd = resultJson.indexOf(",", issueStart);
                    // The +8 skips issue (5 characters) plus the three characters ":" so the value
                    // starts after its opening quote. For "issue":"", this yields only the closing
                    // quote, which the check below tests.
                    String issueValue=resultJson.substring(issueStart + 8, issueEnd);
                    try {
                        // When images are not to be kept, the files just written are deleted and
                        // both paths are blanked, so the JSON and the intent carry empty paths.
                        if(!ICVideoActivity.isSaveImage(activity))
                        {
                            File filehead=new File(headImgPath);
                            filehead.delete();
                            File file=new File(imgPath);
                            file.delete();
                            imgPath="";
                            headImgPath="";
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // An empty issue gives type "1" with both image paths; otherwise it gives type
                    // "0" with only imgPath. In both cases the flattened key/value pairs are
                    // wrapped back into one JSON object.
                    if(issueValue.equals("\""))
                        resultJson="{\"type\":\"1\",\"imgPath\":\""+imgPath+"\",\"headPath\":\""+headImgPath+"\","+resultJson+"}";
                    else
                        resultJson="{\"type\":\"0\",\"imgPath\":\""+imgPath+"\","+resultJson+"}";
                    mIntent.putExtra("OCRResult", resultJson);//将json放入intent
                    mIntent.putExtra("headImg", headImgPath);//将头像路径放入intent
                    mIntent.putExtra("fullImg", imgPath);//将完整照片路径放入intent
                    activity.setResult(Activity.RESULT_OK, mIntent);
                    ICVideoActivity.deliverResult(activity,resultJson,headImgPath,imgPath);
                    activity.finish();//将成功结果返回，Activity结束

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 202:
                ICVideoActivity.getCameraManager(activity).requestPreviewFrame();
                // 202 reschedules itself every 2000 ms, and the success path removes only 200 and
                // 206 messages.
                ICVideoActivity.getScanHandler(activity).sendEmptyMessageDelayed(202, 2000);
                break;
            case 203:
                break;
            case 204:
                Toast toast = Toast.makeText(activity.getBaseContext(),
                        R.string.ocr_unauthorized,
                        Toast.LENGTH_LONG);
                toast.show();
                break;
            case 206: {
                if (ICVideoActivity.isRestartPending(activity)) {
                    ICVideoActivity.getCameraManager(activity).requestPreviewFrame();
                    ICVideoActivity.setRestartPending(activity,false);
                    // The flag is cleared first, so the 206 queued 500 ms later autofocuses unless
                    // the flag is set again; a 202 frame request follows at 1500 ms.
                    ICVideoActivity.getScanHandler(activity).sendEmptyMessageDelayed(206, 500);
                    ICVideoActivity.getScanHandler(activity).sendEmptyMessageDelayed(202, 1500);

                } else {
                    ICVideoActivity.getCameraManager(activity).autoFocus();
                }
                break;
                }
            case 207:
                Integer scanLineTop=(Integer)msg.obj;
                ICVideoActivity.getFinderView(activity).setLineRect(scanLineTop);
                break;
            case 205:
                break;
            default:
                ICVideoActivity.getCameraManager(activity).restartPreview();
                ICVideoActivity.getScanHandler(activity).sendEmptyMessageDelayed(206, 500);
                Toast mtoast = Toast.makeText(activity.getBaseContext(),
                        "<>" + msg.what,
                        Toast.LENGTH_SHORT);
                mtoast.show();
                break;
        }
    }
}
