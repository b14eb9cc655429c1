/*
 * Returns the formatted stack of the current thread on a random share of calls and null on the
 * rest.
 */
package unnamed;

import java.util.Random;

public class StackSampler {
    private static String captureStack() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        return StackTraces.format(stackTrace);
    }

    // Returns the current stack trace with a probability of 1 / rate.
    public static String sample(int rate) {
        // A rate of 0 or below never samples. Rate 1 always does, since nextFloat is below 1, and
        // rate 4 samples about one call in four.
        if(rate <= 0) {
            return null;
        } else {
            float roll = (new Random()).nextFloat();
            return roll < 1.0F / (float)rate?captureStack():null;
        }
    }
}
