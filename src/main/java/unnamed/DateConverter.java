/*
 * Converts between Date and epoch milliseconds for storage, so new Date(5) is kept as 5 and reads
 * back equal.
 */
package unnamed;

import java.util.Date;

/**
 * Stores dates as milliseconds since the epoch; null stays null both ways.
 */
public class DateConverter {
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
