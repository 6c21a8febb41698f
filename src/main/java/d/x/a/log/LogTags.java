/*
 * Defines two public static, reassignable tag strings, "Job" and "Net".
 */
package d.x.a.log;

public final class LogTags {
    public static String TAG_JOB = "Job";
    public static String TAG_NET = "Net";
}
