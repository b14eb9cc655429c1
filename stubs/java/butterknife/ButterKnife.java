// Stand-in for the view-binding library's entry point: creates the target's generated
// <binary class name>_ViewBinding class, whose (target, View) constructor fills the fields.
package butterknife;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Object target, View source) {
        Class<?> cls = target.getClass();
        try {
            // Only the target's own class is tried, where the library walks up the superclasses
            // and returns an empty Unbinder when none has a binding.
            Class<?> binding = cls.getClassLoader().loadClass(cls.getName() + "_ViewBinding");
            return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RuntimeException("Unable to bind " + cls.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind " + cls.getName(), e);
        }
    }
}
