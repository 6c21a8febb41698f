// Part of the ID-card OCR SDK stand-in (no served library holds the SDK): the scan screens' shared layout and image picking.
package com.msd.ocr.idcard.id;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nn.velrilia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

final class ScanScreens {
    static final int PICK_IMAGE = 1;

    static View layout(Activity activity, SurfaceView preview, FinderView finder, View.OnClickListener listener) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(preview);
        root.addView(finder);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(button(activity, R.id.bt_cancel, "取消", listener));
        buttons.addView(button(activity, R.id.bt_flash, "闪光灯", listener));
        buttons.addView(button(activity, R.id.selectImage, "相册", listener));
        root.addView(buttons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }

    private static Button button(Activity activity, int id, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    static void pickImage(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    /** Copies the picked image into the cache folder and returns its path, or null. */
    static String copyPicked(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
