// Stand-in for the crash-reporting SDK's kit. No report service here: it holds nothing.
package unnamed;

public class py {
}
