// Stand-in for the view-binding library's lookup helpers that the generated _ViewBinding
// classes call: find a required view by id, optionally cast to the field's type.
package unnamed;

import android.view.View;

public final class px {
    private px() {
    }

    public static View a(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            // The message gives only the numeric id, where the library's also names the id
            // resource.
            throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return cls.cast(a(source, id, who));
    }
}
