/*
 * Event payload posted on the event bus: a string key selects the action, with an optional value
 * and view that stay null when the two-argument constructor is used.
 */
package unnamed;

import android.view.View;

public class EventMessage<T> {
    private String key;
    private T value;
    private View view;

    public EventMessage(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public EventMessage(String key, T value, View view) {
        this.key = key;
        this.value = value;
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public T getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
