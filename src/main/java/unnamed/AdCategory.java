/*
 * Two ad categories, each carrying a fixed integer returned by getValue.
 */
package unnamed;

public enum AdCategory {
    ADS(0),
    APP_OF_THE_DAY(1);

    private final int value;

    private AdCategory(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
