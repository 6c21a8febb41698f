/*
 * Shared single instance that starts gallery picking, camera capture and cropping from either an
 * Activity or a Fragment. takePhotoFromActivity or takePhotoFromFragment stores the host, then
 * prepareAndLaunch makes timestamped file URIs under Constants.PIC_DIR and starts the chosen
 * intent. startCrop, called later, reuses captureUri, cropUri and the stored host, so it depends
 * on an earlier prepareAndLaunch. Results reach the host's onActivityResult with code 0 for
 * gallery, 1 for camera and 2 for crop.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import app.constant.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePicker {
    public static final int REQUEST_CROP = 2;
    /**
     * TYPE_GALLERY and REQUEST_CAMERA serve both as the imagePickerType selector and as the
     * request code of the launched intent.
     */
    public static final int TYPE_GALLERY = 0;
    public static final int REQUEST_CAMERA = 1;
    /**
     * Fields persist between calls, so context, fragment and the URIs keep the last values set.
     */
    public static ImagePicker instance;
    public String cropPath;
    public File cropFile;
    public Uri cropUri;
    public Uri captureUri;
    public static final String storageDir = Constants.PIC_DIR;
    public Context context;
    public Fragment fragment;

    /**
     * Any host value other than HOST_ACTIVITY takes the fragment branch, which needs fragment set.
     */
    public static final int HOST_FRAGMENT  = 1;
    public static final int HOST_ACTIVITY  = 2;

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public Uri getCropUri() {
        return cropUri;
    }

    public Uri getCaptureUri() {
        return captureUri;
    }

    /**
     * Launches from the host passed to prepareAndLaunch, as launchCamera does.
     */
    public void pickFromGallery(int host) {
        // Create an intent to "pick" an image, doesn't matter where it comes from
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Replaces the data with the same URI and adds the image MIME type.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if(host == HOST_ACTIVITY){
            ((Activity) context).startActivityForResult(intent, TYPE_GALLERY);
        }else{
            fragment.startActivityForResult(intent, TYPE_GALLERY);
        }
    }

    public void takePhotoFromFragment(int imagePickerType,Fragment fragment) {
        this.fragment = fragment;
        prepareAndLaunch(imagePickerType,HOST_FRAGMENT);
    }

    public void takePhotoFromActivity(int imagePickerType,Context context) {
        this.context = context;
        prepareAndLaunch(imagePickerType,HOST_ACTIVITY);
    }

    public void launchCamera(int host) {
        if(host == HOST_ACTIVITY){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
        }else{
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public void prepareAndLaunch(int imagePickerType,int host) {
        // Nothing is created or launched unless external storage is mounted; the URIs then keep
        // their earlier values.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File storageDirFile = new File(storageDir);
            if (!storageDirFile.exists()) {
                storageDirFile.mkdirs();
            }

            // Second-resolution stamp, so two calls within one second reuse the same file names.
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String photoFileName = timeStamp+".jpg";
            String cropFileName = "crop_"+timeStamp+".jpg";
            // storageDir is joined by plain concatenation here, so it must end with a separator.
            // captureUri below uses File(parent, child) instead.
            cropPath = storageDir + cropFileName;
            cropFile= new File(cropPath);

            captureUri = Uri.fromFile(new File(storageDir, photoFileName));
            cropUri = Uri.fromFile(cropFile);

            // A type other than 0 or 1 prepares the paths but launches nothing.
            if(imagePickerType == TYPE_GALLERY){
                pickFromGallery(host);
            }else if(imagePickerType==REQUEST_CAMERA){
                launchCamera(host);
            }
        }
    }

    /**
     * Crops the file at captureUri into cropUri, starting from the host stored by the last
     * takePhoto call.
     */
    public void startCrop(int imageSize,int host) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(captureUri, "image/*");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

        cropIntent.putExtra("crop", "true");
        // Integer division: an imageSize of 900 gives 300, so a 300:300 (square) aspect and a 300
        // by 300 output; sizes below 3 give 0.
        int cropSize= imageSize/3;
        cropIntent.putExtra("aspectX", cropSize);
        cropIntent.putExtra("aspectY", cropSize);
        cropIntent.putExtra("outputX", cropSize);
        cropIntent.putExtra("outputY", cropSize);

        if(host==HOST_ACTIVITY){
            ((Activity) context).startActivityForResult(cropIntent, REQUEST_CROP);
        }else{
            fragment.startActivityForResult(cropIntent, REQUEST_CROP);
        }
    }
}
