/*
 * Checked throwable carrying an optional integer code. It extends Throwable directly, so a catch
 * of Exception does not catch it. code stays 0 unless one of the int constructors sets it, and the
 * no-argument form uses a fixed message about the privacy policy.
 */
package app.policy;

public class PolicyException extends Throwable
{
    public int code;

    public PolicyException() {
        super("Privacy policy is not accepted");
    }
    public PolicyException(String message) {
        super(message);
    }
    public PolicyException(String message, Throwable cause) {
        super(message, cause);
    }

    public PolicyException(int code, String message) {
        this(message);
        this.code = code;
    }
    public PolicyException(int code, String message, Throwable cause) {
        this(message, cause);
        this.code = code;
    }

    public PolicyException(Throwable cause) {
        super(cause);
    }

    public int getCode()
    {
        return code;
    }
}
