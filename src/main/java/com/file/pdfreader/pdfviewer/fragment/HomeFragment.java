/*
 * Shows a tabbed pager: onCreateView inflates fragment_home and binds it with ButterKnife,
 * onViewCreated attaches a HomePagerAdapter on the child fragment manager to the ViewPager and
 * links the TabLayout to it, and onDestroyView releases the bindings. The off-screen limit ends up
 * equal to the adapter's page count, so every page stays loaded once created.
 */
package com.file.pdfreader.pdfviewer.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.file.pdfreader.pdfviewer.R;

import unnamed.HomePagerAdapter;

public class HomeFragment extends Fragment {

  public static final String TAG = "HomeFragment";

  private Unbinder unbinder;

  private HomePagerAdapter pagerAdapter;
  private TabLayout tabLayout;

  @BindView(R.id.view_pager) public ViewPager mViewPager;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_home, container, false);
    unbinder = ButterKnife.bind(this, root);

    return root;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mViewPager = view.findViewById(R.id.view_pager);
    mViewPager.setOffscreenPageLimit(2);
    // The child fragment manager ties the page fragments to this fragment's lifecycle.
    pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    // Replaces the limit of 2 set above with the value from pagerAdapter.getCount().
    mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    tabLayout = view.findViewById(R.id.tabs);
    // Done after setAdapter so the tabs are built from the adapter's pages right away.
    tabLayout.setupWithViewPager(mViewPager);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
