/*
 * Declares the output sink LogUtil writes to: tag setter, plain log, error.
 */
package d.x.a.log;

public interface Logger {
    void setTag(String tag);
    void error(String content, Throwable th);
    void log(String content);
}
