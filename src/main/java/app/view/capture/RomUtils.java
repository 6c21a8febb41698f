/*
 * Identifies the device's system build by probing a fixed list of system properties, then
 * Build.DISPLAY and Build.MANUFACTURER, and caches the outcome in two static fields. isRom runs
 * the probe only on its first call and afterwards just compares the cached name; the is* helpers,
 * getName and getVersion all go through it. getSystemProperty starts a getprop process per lookup,
 * so the first call can be slow while later calls are cheap.
 */
package app.view.capture;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    public static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    public static final String PROP_EMUI_VERSION = "ro.build.version.emui"; // 华为EMUI
    public static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    public static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    public static final String PROP_VIVO_VERSION = "ro.vivo.os.version";
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_QIKU = "QIKU";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    /**
     * Cached result of the first probe; null means no probe has run yet, otherwise it is a ROM_*
     * constant or the upper-cased manufacturer.
     */
    public static String romName;
    /**
     * Value of the property that matched, or Build.DISPLAY for the FLYME case, or "unknown" when
     * only the manufacturer decided the name.
     */
    public static String romVersion;

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    public static boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    public static boolean isQiku() {
        // The fallback sets romName to the upper-cased manufacturer, so a manufacturer string of
        // "qiku" or "360" matches here as well.
        return isRom(ROM_QIKU) || isRom("360");
    }

    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public static boolean isSmartisan() {
        return isRom(ROM_SMARTISAN);
    }

    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }

    /**
     * 获取 rom 名称
     *
     * @return rom名称
     */
    public static String getName() {
        // The empty target only triggers the probe; its boolean result is ignored and the
        // now-filled cache is returned.
        if (romName == null) {
            isRom("");
        }
        return romName;
    }

    /**
     * 获取 rom 版本号
     *
     * @return romVersion
     */
    public static String getVersion() {
        if (romVersion == null) {
            isRom("");
        }
        return romVersion;
    }

    /**
     * 判断rom的类型<br/>
     * 通过系统属性以及 Build.DISPLAY、Build.MANUFACTURER 来判别
     *
     * @return 是否为指定的rom
     */
    public static boolean isRom(String targetRom) {
        // Case-sensitive equals against the cached name, so callers must pass upper-case
        // constants; isRom("miui") is false even on a matching device.
        if (romName != null) {
            return romName.equals(targetRom);
        }

        // 小米优先
        romVersion = getSystemProperty(PROP_MIUI_VERSION_NAME);
        // Properties are read in this fixed order and the first non-empty one wins; a missing
        // property reads as null or empty and falls through to the next.
        if (!TextUtils.isEmpty(romVersion)) {
            romName = ROM_MIUI;
        } else {
            romVersion = getSystemProperty(PROP_EMUI_VERSION);
            if (!TextUtils.isEmpty(romVersion)) {
                romName = ROM_EMUI;
            } else {
                romVersion = getSystemProperty(PROP_OPPO_VERSION);
                if (!TextUtils.isEmpty(romVersion)) {
                    romName = ROM_OPPO;
                } else {
                    romVersion = getSystemProperty(PROP_VIVO_VERSION);
                    if (!TextUtils.isEmpty(romVersion)) {
                        romName = ROM_VIVO;
                    } else {
                        romVersion = getSystemProperty(PROP_SMARTISAN_VERSION);
                        if (!TextUtils.isEmpty(romVersion)) {
                            romName = ROM_SMARTISAN;
                        } else {
                            romVersion = Build.DISPLAY;
                            // Build.DISPLAY is upper-cased before the check, so a display string
                            // such as "flyme 8" matches, and the string itself is kept as the
                            // version.
                            if (romVersion.toUpperCase().contains(ROM_FLYME)) {
                                romName = ROM_FLYME;
                            } else {
                                romVersion = "unknown";
                                // Last resort: the version becomes "unknown" and the name is the
                                // manufacturer upper-cased, e.g. "acme" gives "ACME".
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return romName.equals(targetRom);
    }

    public static String getSystemProperty(String systemProperty) {
        BufferedReader input = null;
        String value = null;
        try {
            // Runs the getprop command and keeps only the first output line; an IOException gives
            // null, and the reader is closed in finally either way.
            Process p = Runtime.getRuntime().exec("getprop " + systemProperty);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            value = input.readLine();
            input.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
}
