// Stand-in for the mobile-ads SDK's AdListener: banner events, each ignored unless overridden.
package unnamed;

public abstract class apn {
    /** Closed. */
    public void a() {
    }

    /** Failed to load, with the error code. */
    public void a(int errorCode) {
    }

    /** Loaded. */
    public void b() {
    }

    /** Left the application. */
    public void c() {
    }

    /** Opened. */
    public void d() {
    }
}
