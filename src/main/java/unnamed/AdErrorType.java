/*
 * Pairs each ad error kind with a numeric code and a default message, and maps a code back to its
 * kind.
 */
package unnamed;

public enum AdErrorType {
    NETWORK_ERROR(1000, "Network Error"),
    NO_FILL(1001, "No Fill"),
    INTERNAL_ERROR(2001, "Internal Error"),
    UNKNOWN_ERROR(-1, "Unknown Error");

    private final int code;
    private final String defaultMessage;

    AdErrorType(int code, String defaultMessage) {
        this.code = code;
        this.defaultMessage = defaultMessage;
    }

    /** The type with this code; an unknown code gives UNKNOWN_ERROR. */
    public static AdErrorType fromCode(int code) {
        // Scans the constants in declaration order: 1001 gives NO_FILL, while 12345 matches none
        // and ends at UNKNOWN_ERROR.
        for (AdErrorType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN_ERROR;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }
}
