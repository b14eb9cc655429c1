// Stand-in for the support library's Fragment: the framework's Fragment, whose callbacks are handed
// on under the short names that the project's fragments override.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    public void a(Context context) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        s();
    }

    public void s() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        u();
    }

    public void u() {
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        b();
    }

    public void b() {
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    public void a(Menu menu, MenuInflater inflater) {
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    public void a(Menu menu) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return false;
    }

    /**
     * Called by the pager when this page becomes visible or hidden to the user.
     */
    public void f(boolean visible) {
    }

    public Context h() {
        return getContext();
    }

    public Activity j() {
        return getActivity();
    }

    public void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public String a(int resId) {
        return getString(resId);
    }

    public FragmentManager m() {
        return new FragmentManager(getChildFragmentManager());
    }

    public boolean o() {
        return isAdded();
    }
}
