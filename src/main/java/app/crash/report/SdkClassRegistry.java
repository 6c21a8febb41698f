/*
 * Builds, once at class initialisation, an ordered list of class objects for the SDK modules it
 * references.
 */
package app.crash.report;

import com.mob.commons.ADPUSH;
import com.mob.commons.GESVERIFY;
import com.mob.commons.MOBADSDK;
import com.mob.commons.MOBLINK;
import com.mob.commons.SECVERIFY;
import com.mob.commons.SMSSDK;
import com.mob.extension.AWe;

import java.util.LinkedList;
import java.util.List;

public class SdkClassRegistry {

    /**
     * The reference is final but the list itself is mutable; LinkedList keeps the order of the try
     * blocks below.
     */
    public static final List<Object> sdkClasses;

    static {
        sdkClasses = new LinkedList<Object>();
        // Each add sits in its own try so that a class which cannot be loaded at run time, raising
        // NoClassDefFoundError, is skipped while the remaining classes are still added in order.
        try {
            sdkClasses.add(ModuleK.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(SMSSDK.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(MOBLINK.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(ModuleG.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(AWe.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(SECVERIFY.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(MOBADSDK.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(ModuleF.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(GESVERIFY.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(ModuleE.class);
        } catch (Throwable t) {
        }
        try {
            sdkClasses.add(ADPUSH.class);
        } catch (Throwable t) {
        }
    }
}
