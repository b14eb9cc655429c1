// Stand-in for the mobile-ads SDK's legacy mediation server parameters type.
package unnamed;

public class afl {
}
