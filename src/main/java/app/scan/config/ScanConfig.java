/*
 * Holds scanner options as public mutable fields, each with a getter and setter. There are flags
 * for beep, vibration, inverted-barcode compatibility, multiple and continuous scanning, barcode
 * recognition and autofocus, and all of them default to true. It also holds a camera id and two
 * color values. Being Serializable, a whole instance can be written and read back through Java
 * serialization.
 */
package app.scan.config;

import androidx.annotation.ColorRes;

import com.nn.velrilia.R;

import java.io.Serializable;

/**
 * 配置选项
 */
public class ScanConfig implements Serializable {
    /**
     * The fields are public, so assigning them directly has the same effect as calling the
     * setters.
     */
    public boolean beepEnabled = true; // 发出哔哔声
    public boolean vibrateEnabled = true; // 震动
    public boolean inverted = true; // 用于反转条码的兼容性开关
    public boolean multiScan = true;//多次扫描
    public boolean barcodeEnabled = true;//条码识别 默认支持
    public boolean continuousScan = true; // 连续扫描
    public boolean autoFocus = true; // 自动聚焦
    @ColorRes
    public int reactColor = R.attr.react; // 框颜色
    /**
     * Defaults to -1, which is not a valid 0-based camera index, until setCameraId stores another
     * value.
     */
    public int cameraId = -1;
    /**
     * Starts as the scanLineColor attribute id and, like reactColor, is replaced unchecked by its
     * setter.
     */
    @ColorRes
    public int scanLineColor = R.attr.scanLineColor; //激光线颜色

    public boolean getVibrateEnabled() {
        return vibrateEnabled;
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getReactColor() {
        return reactColor;
    }

    public int getScanLineColor() {
        return scanLineColor;
    }


    public boolean getContinuousScan() {
        return continuousScan;
    }

    public boolean getAutoFocus() {
        return autoFocus;
    }

    public void setBeepEnabled(boolean beepEnabled) {
        this.beepEnabled = beepEnabled;
    }

    public boolean getBeepEnabled() {
        return this.beepEnabled;
    }

    public void setContinuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
    }

    public boolean getBarcodeEnabled() {
        return barcodeEnabled;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public boolean getMultiScan() {
        return multiScan;
    }

    public void setBarcodeEnabled(boolean barcodeEnabled) {
        this.barcodeEnabled = barcodeEnabled;
    }

    public boolean getInverted() {
        return inverted;
    }

    public void setMultiScan(boolean multiScan) {
        this.multiScan = multiScan;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setVibrateEnabled(boolean vibrateEnabled) {
        this.vibrateEnabled = vibrateEnabled;
    }

    /**
     * Accepts any int, including negative ones; there is no range check against the available
     * cameras.
     */
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setReactColor(@ColorRes int reactColor) {
        this.reactColor = reactColor;
    }


    /**
     * The stored value is returned unchanged by getScanLineColor; no conversion to an actual color
     * happens here.
     */
    public void setScanLineColor(@ColorRes int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

}
