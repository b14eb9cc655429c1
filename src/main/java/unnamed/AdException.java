/*
 * Checked exception carrying an AdErrorType. The message goes both to Exception and to
 * getErrorMessage, and the two-argument form leaves the cause null.
 */
package unnamed;

public class AdException extends Exception {
    private final AdErrorType type;
    private final String message;

    public AdException(AdErrorType adErrorType, String str) {
        this(adErrorType, str, null);
    }

    public AdException(AdErrorType adErrorType, String str, Throwable th) {
        super(str, th);
        this.type = adErrorType;
        this.message = str;
    }

    public AdErrorType getType() {
        return this.type;
    }

    public String getErrorMessage() {
        return this.message;
    }
}
