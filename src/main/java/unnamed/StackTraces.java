/*
 * Joins stack frames into text with each frame's string followed by a newline, so an empty array
 * gives an empty string.
 */
package unnamed;

public class StackTraces {
    /** The frames as text, one a line. */
    public static String format(StackTraceElement[] frames) {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement frame : frames) {
            text.append(frame).append('\n');
        }
        return text.toString();
    }
}
