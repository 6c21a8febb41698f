// Stands in for the ID-card OCR SDK's test screen, which no served library holds; IdTestClickListener only keeps a reference to it.
package com.msd.ocr.idcard;

import android.app.Activity;

public class IDTestActivity extends Activity {
}
