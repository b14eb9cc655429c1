/*
 * Checked exception whose message is always the fixed text SRTE.
 */
package unnamed;

public class SrteException extends Exception {
    public SrteException() {
        super("SRTE");
    }
}
