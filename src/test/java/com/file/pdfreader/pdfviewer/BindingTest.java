/*
 * Checks that view binding fills and then clears the fields of the home fragments and of a file
 * row holder, and that binding a view without a required child fails. get reads a private field by
 * reflection. unbindsOnce binds, checks that every named field is set, unbinds, checks that they
 * are cleared, and then expects a second unbind to throw.
 */
package com.file.pdfreader.pdfviewer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.file.pdfreader.pdfviewer.adapter.LocalAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BindingTest extends Host {
    private static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void unbindsOnce(Object target, View view, String... fields) throws Exception {
        Unbinder unbinder = ButterKnife.bind(target, view);
        for (String name : fields) {
            assertNotNull(get(target, name));
        }
        unbinder.unbind();
        for (String name : fields) {
            assertNull(get(target, name));
        }
        try {
            unbinder.unbind();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void fragmentBindingsUnbindOnce() throws Exception {
        // Storage is granted so that the Local page is created and has a view to bind.
        launch(true);
        Fragment local = page(0);
        unbindsOnce(local, local.getView(), "mLocalRecyclerView", "mEmptyLayout", "mProgressBar");
        Fragment home = activity.getFragmentManager().findFragmentByTag("HomeFragment");
        unbindsOnce(home, home.getView(), "mViewPager");
    }

    @Test
    public void rowBindingUnbindsOnceAndNamesMissingView() throws Exception {
        // A plain resumed Activity is enough context for the adapter, and the row comes from
        // onCreateViewHolder so it holds every bound child.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        LocalAdapter adapter = new LocalAdapter(context, new ArrayList<>());
        View row = adapter.onCreateViewHolder(new FrameLayout(context), 0).itemView;
        unbindsOnce(adapter.new PdfViewHolder(row), row, "viewTitle", "viewDate", "viewMenu", "viewCover");
        try {
            // A bare FrameLayout has none of the row's children, and the error is expected to name
            // the viewTitle field.
            adapter.new PdfViewHolder(new FrameLayout(context));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("field 'viewTitle'"));
        }
    }
}
