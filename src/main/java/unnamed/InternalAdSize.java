package unnamed;

/**
 * Immutable width and height pair compared by value, so two instances of the same size are equal
 * and hash alike.
 */
public class InternalAdSize {
    private final int width;
    private final int height;

    public InternalAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InternalAdSize)) {
            return false;
        }
        InternalAdSize size = (InternalAdSize) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        // For 320 by 50 this is 31 × 320 + 50 = 9970, and equal sizes always give equal hashes.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        // A 320 by 50 size prints as 320x50.
        return width + "x" + height;
    }
}
