// Stand-in for the support library's PopupMenu, handing on to the framework's.
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class oy {
    private final PopupMenu popupMenu;

    public oy(Context context, View anchor) {
        popupMenu = new PopupMenu(context, anchor);
    }

    public Menu a() {
        return popupMenu.getMenu();
    }

    public MenuInflater b() {
        return popupMenu.getMenuInflater();
    }

    public void a(final b listener) {
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return listener.a(item);
            }
        });
    }

    public void c() {
        popupMenu.show();
    }

    public interface b {
        /**
         * True when the click is handled.
         */
        boolean a(MenuItem item);
    }
}
