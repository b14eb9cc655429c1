/*
 * Shows the PDF files the database marks as recent in a two-column staggered grid, with a native
 * ad first in the list once one loads and a banner ad below. loadRecentFiles runs LoadRecentTask,
 * which queries the database off the main thread and passes the result to updateItems; updateItems
 * refills the list given to the adapter and calls adapter.refresh. Loads run when the view is
 * created, when the page becomes visible and on a file-update event. A menu-click event opens a
 * popup whose choices are posted back as events carrying the file.
 */
package com.file.pdfreader.pdfviewer.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.file.pdfreader.pdfviewer.R;
import com.file.pdfreader.pdfviewer.adapter.RecentAdapter;
import com.file.pdfreader.pdfviewer.database.PdfDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdUtils;
import unnamed.EventMessage;
import unnamed.PdfFile;

/**
 * Acts as its own NativeAdListener, but only onAdLoaded does any work; it inserts the loaded
 * native ad into the grid.
 */
public class RecentFragment extends Fragment implements NativeAdListener {

    private static final String TAG = "RecentFragment";

    private Unbinder unbinder;
    private Animation animation;
    private PdfDatabase database;
    private RecentAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecentRecyclerView;
    /**
     * Rows for the adapter: a loaded native ad sits at index 0 and every other entry is a PdfFile,
     * hence the Object element type.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Stays null when ads may not be shown, so updateItems never adds an ad in that case.
     */
    private NativeAd nativeAd;
    private AdView adView;

    public static RecentFragment newInstance() {
        return new RecentFragment();
    }

    /**
     * A null result leaves the current list and adapter untouched. Otherwise the list is rebuilt
     * from empty, so repeated loads never duplicate files. The ad goes back on top only while
     * nativeAd is set and nativeAd.isAdLoaded() is true.
     */
    private void updateItems(List<PdfFile> files) {
        if (files == null) {
            return;
        }
        items.clear();
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            items.add(0, nativeAd);
        }
        items.addAll(files);
        // Relies on adapter having been created in onViewCreated.
        adapter.refresh();
    }

    /**
     * Requests a native ad only if AdUtils.canShowAds allows it; the result arrives later through
     * onAdLoaded on this fragment.
     */
    private void loadAd() {
        if (AdUtils.canShowAds(getContext())) {
            nativeAd = new NativeAd(getContext(), getString(R.string.native_placement_id));
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked first so a repeated attach does not register twice; onDetach unregisters
        // under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the search menu through the activity's inflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.menu_search, menu);
    }

    public void showPopupMenu(View v, PdfFile file) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenuInflater().inflate(R.menu.menu_pdffile_item, popup.getMenu());
        // The remove-from-recent entry is switched on here so this popup offers it.
        popup.getMenu().findItem(R.id.action_remove_from_recent).setVisible(true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_share:
                        EventBus.getDefault().post(new EventMessage<>("action.share.file", file));
                        break;
                    case R.id.action_rename:
                        EventBus.getDefault().post(new EventMessage<>("action.rename.file", file));
                        break;
                    case R.id.action_file_details:
                        EventBus.getDefault().post(new EventMessage<>("action.file.details", file));
                        break;
                    case R.id.action_remove_from_recent:
                        EventBus.getDefault().post(new EventMessage<>("action.remove.from.recent", file));
                        break;
                    case R.id.action_delete_file:
                        EventBus.getDefault().post(new EventMessage<>("action.delete.file", file));
                        break;
                    // Unknown item ids return false so the click is not reported as handled; each
                    // listed action posts its key with the file and returns true.
                    default:
                        return false;
                }
                return true;
            }
        });
        popup.show();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of mRecentRecyclerView below; onDestroyView undoes it.
        unbinder = ButterKnife.bind(this, view);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.layout_animation_fall_down);
        database = PdfDatabase.getInstance(getContext());
        // The adapter receives the items field; updateItems later refills that same list and then
        // calls adapter.refresh.
        adapter = new RecentAdapter(getContext(), items);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecentRecyclerView.setLayoutManager(gridLayoutManager);
        mRecentRecyclerView.setHasFixedSize(true);
        mRecentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecentRecyclerView.setAdapter(adapter);
        // The file query starts before the ad request. If the ad loads later, onAdLoaded inserts
        // it through the adapter, and any later updateItems puts it back at index 0.
        loadRecentFiles();
        loadAd();

        // The banner is hidden by onAdFailedToLoad and shown again by onAdLoaded. When ads are
        // disallowed it is hidden outright.
        if (AdUtils.canShowAds(getContext())) {
            adView = view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }
            });
        } else {
            view.findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The field is null before binding and after onDestroyView unbinds, so an ad that arrives
        // then is not inserted here; a later updateItems still adds it while isAdLoaded is true.
        if (mRecentRecyclerView != null) {
            mRecentRecyclerView.scrollToPosition(0);
            adapter.insertAd(nativeAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // Search is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call starts a new task. Before the first onViewCreated the database is still unset, so
     * the task returns null and updateItems changes nothing.
     */
    public void loadRecentFiles() {
        new LoadRecentTask().execute();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            loadRecentFiles();
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. A null event is
     * ignored, and keys other than the two below do nothing.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getKey()) {
            case "action.pdf.recent.menu.click":
                // This key expects a PdfFile value and the view to anchor the popup to.
                PdfFile file = (PdfFile) event.getValue();
                View v = event.getView();
                showPopupMenu(v, file);
                break;
            case "action.file.found.updated":
                loadRecentFiles();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if onViewCreated never ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Runs the recent-files query in doInBackground and hands the list to updateItems on the main
     * thread through onPostExecute.
     */
    class LoadRecentTask extends AsyncTask<Void, Void, ArrayList<PdfFile>> {

        RecentFragment fragment = RecentFragment.this;
        WeakReference<RecentFragment> fragmentRef = new WeakReference<RecentFragment>(fragment);

        @Override
        protected ArrayList<PdfFile> doInBackground(Void... voids) {
            return queryRecentFiles(voids);
        }

        protected ArrayList<PdfFile> queryRecentFiles(Void... voids) {
            // The fragment is read again from the weak reference. A missing fragment or unset
            // database yields null, which updateItems ignores.
            fragment = fragmentRef.get();
            if (fragment == null || fragment.database == null) {
                return null;
            }
            // The DAO result is cast to ArrayList to match the task's result type.
            return (ArrayList<PdfFile>) fragment.database.getPdfFileDao().getByRecent(true);
        }

        @Override
        protected void onPostExecute(ArrayList<PdfFile> files) {
            deliverFiles(files);
        }

        protected void deliverFiles(ArrayList<PdfFile> files) {
            super.onPostExecute(files);
            // Runs on the main thread, where the list and the RecyclerView adapter have to be
            // changed.
            updateItems(files);
        }
    }

}
