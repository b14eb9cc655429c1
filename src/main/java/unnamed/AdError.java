/*
 * Holds an ad error type and a message, both fixed at construction. A null or empty message is
 * replaced by the type's default message. The int constructor maps a code through
 * AdErrorType.fromCode, and fromException copies an AdException's type and message.
 */
package unnamed;

import android.text.TextUtils;

public class AdError {
    private final AdErrorType type;
    private final String message;

    public AdError(int i, String str) {
        this(AdErrorType.fromCode(i), str);
    }

    public AdError(AdErrorType adErrorType, String str) {
        if (TextUtils.isEmpty(str)) {
            str = adErrorType.getDefaultMessage();
        }
        this.type = adErrorType;
        this.message = str;
    }

    public static AdError create(AdErrorType adErrorType, String str) {
        return new AdError(adErrorType, str);
    }

    public static AdError fromException(AdException adException) {
        return new AdError(adException.getType(), adException.getErrorMessage());
    }

    public AdErrorType getType() {
        return this.type;
    }

    public String getMessage() {
        return this.message;
    }
}
