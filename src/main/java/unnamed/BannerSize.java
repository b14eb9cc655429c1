/*
 * Fixed banner dimensions in dp, width first, for callers to scale by screen density. AdTest shows
 * BANNER_HEIGHT_50 becoming 150 px high at density 3.
 */
package unnamed;

/** Banner sizes in dp. */
public enum BannerSize {
    BANNER_HEIGHT_50(320, 50),
    BANNER_HEIGHT_90(728, 90),
    RECTANGLE_HEIGHT_250(300, 250);

    private final int width;
    private final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
