// Stand-in for the mobile-ads SDK's legacy request types: a is the error code, b the gender.
package unnamed;

public final class aff {
    private aff() {
    }

    public enum a {
    }

    public enum b {
    }
}
