// Stand-in for the view-binding library's Unbinder: clears the fields a binding filled.
package butterknife;

/**
 * This stub lacks the library's EMPTY no-op Unbinder constant.
 */
public interface Unbinder {
    void unbind();
}
