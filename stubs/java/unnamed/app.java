// Stand-in for the mobile-ads SDK's AdRequest, made with its builder: new app.a().a().
package unnamed;

public final class app {
    private app() {
    }

    public static final class a {
        /** Builds the request. */
        public app a() {
            return new app();
        }
    }
}
