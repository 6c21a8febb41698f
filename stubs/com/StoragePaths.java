// Stands in for the ID-card OCR SDK's storage path holder (renamed here), which no served library holds: where scanned card images go.
package com;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public static String imageDir = new File(Environment.getExternalStorageDirectory(), "IdCardOcr").getPath();
}
