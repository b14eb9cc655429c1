/*
 * Lists stored PDF records with a native ad, a banner ad, a search box and a per-file popup menu.
 * Once the view exists it scans a few storage folders, runs PdfFileUtils.scanStorage in the
 * background and schedules a FileScanThread five seconds later; onEvent then adds files announced
 * over EventBus through addFileItem, or reloads the PdfFile table with LoadFilesTask. items backs
 * LocalAdapter, mixing PdfFile entries with the NativeAd, and each change here is followed by
 * adapter.refresh. A search replaces items with its matches, and closing the search view restores
 * the full list.
 */
package com.file.pdfreader.pdfviewer.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.file.pdfreader.pdfviewer.R;
import com.file.pdfreader.pdfviewer.adapter.LocalAdapter;
import com.file.pdfreader.pdfviewer.database.PdfDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.EventMessage;
import unnamed.FileScanThread;
import unnamed.NetworkUtils;
import unnamed.PdfFile;
import unnamed.PdfFileUtils;

/**
 * Lists PDF files in a two-column grid and reacts to EventMessage keys while registered with EventBus.
 */
public class LocalFragment extends Fragment implements NativeAdListener {

  public static LocalFragment newInstance() {
    return new LocalFragment();
  }

  private static final String TAG = "LocalFragment";

  private FileScanThread fileScanner;
  /**
   * Uses the Looper of the thread that constructs the fragment; removeCallbacksAndMessages(null)
   * clears every pending scan posted here.
   */
  private final Handler scanHandler = new Handler();

  @BindView(R.id.local_fms_rv) RecyclerView mLocalRecyclerView;
  @BindView(R.id.emptyLayout) TextView mEmptyLayout;
  @BindView(R.id.progressbar) ProgressBar mProgressBar;

  private MaterialSearchView searchView;

  /**
   * Passed to LocalAdapter when the view is created; code here edits it and then calls
   * adapter.refresh. Holds PdfFile entries and, at index 0 once onSearchViewClosed inserts it, the
   * NativeAd.
   */
  private List<Object> items = new ArrayList<>();
  private LocalAdapter adapter;

  private PdfDatabase database;

  /**
   * Null when there was no network in onCreate; onSearchViewClosed checks both null and isAdLoaded
   * before putting it in items.
   */
  private NativeAd nativeAd;

  private AdView adView;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Guarded because EventBus throws when an object that is already registered registers again.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Same singleton the application holds; SearchTask and LoadFilesTask query it off the main
    // thread.
    database = PdfDatabase.getInstance(getContext());
    loadFacebookAd();
  }

  @Override public void onPrepareOptionsMenu(final Menu menu) {
    super.onPrepareOptionsMenu(menu);
    Log.e(TAG, "onCreateOptionsMenu");
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    getActivity().getMenuInflater().inflate(R.menu.menu_local_pdf, menu);

    MenuItem menuItem = menu.findItem(R.id.action_search);
    // searchView is set by setupSearchView in onViewCreated, so this relies on the menu being
    // built after the view.
    searchView.setMenuItem(menuItem);
    Log.e(TAG, "onCreateOptionsMenu");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both handled items still reach the super call, so the result is the base class's, not true.
    switch (item.getItemId()){
      case R.id.action_open_local_file: {
        openFilePicker();
      }
      break;
      case R.id.menu_terms_service: {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the terms page in whichever app handles ACTION_VIEW for that URI.
        intent.setData(Uri.parse("https://policy.example/privacy"));
        startActivity(intent);
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_local_pdf, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // scheduleFileScan clears pending posts first, so the resume that follows onViewCreated leaves
    // one pending scan, not two.
    scheduleFileScan();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels a scan still waiting to start, then stops the thread already running.
    scanHandler.removeCallbacksAndMessages(null);
    if (fileScanner != null) {
      fileScanner.stopHandler();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupSearchView();
    // Must precede the lines below, which use the bound recycler view and progress bar; the
    // returned Unbinder is not kept.
    ButterKnife.bind(this, view);
    adapter = new LocalAdapter(getContext(), items);
    mLocalRecyclerView.setLayoutManager(
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    mLocalRecyclerView.setHasFixedSize(true);
    mLocalRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mLocalRecyclerView.setAdapter(adapter);
    // Stays visible until addFileItem or the no-file event hides it.
    showProgress();
    // scanDirectories is called on this thread; scanStorage below runs on an AsyncTask worker.
    scanStorageDirectories();

    new ScanStorageTask().execute();
    scheduleFileScan();

    // The banner is requested only with a network; its listener hides it on failure and shows it
    // once loaded.
    if (NetworkUtils.isNetworkAvailable(getContext())){
      adView = view.findViewById(R.id.ads);
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
      adView.setAdListener(new AdListener() {
        @Override public void onAdClosed() {
        }

        @Override public void onAdFailedToLoad(int errorCode) {
          adView.setVisibility(View.GONE);
        }

        @Override public void onAdLoaded() {
          adView.setVisibility(View.VISIBLE);
        }

        @Override public void onAdLeftApplication() {
        }

        @Override public void onAdOpened() {
        }
      });
    } else {
      view.findViewById(R.id.ads).setVisibility(View.GONE);
    }
  }

  /**
   * Starts a new FileScanThread 5000 ms later via a Handler on the calling thread's Looper, in
   * place of a scan still pending, and stops the one before; onDestroyView cancels the wait and
   * stops the newest thread.
   */
  private void scheduleFileScan() {
    scanHandler.removeCallbacksAndMessages(null);
    scanHandler.postDelayed(new Runnable() {
      @Override public void run() {
        if (fileScanner != null) fileScanner.stopHandler();
        fileScanner =
            new FileScanThread(getContext(), TAG);
        fileScanner.start();
        fileScanner.requestScan();
      }
    }, 5000);
  }

  /**
   * Builds the folders to scan under the external storage root and passes them to
   * PdfFileUtils.scanDirectories when storage is mounted. With root /sdcard, API 19 and later get
   * /sdcard/Download, /sdcard/Downloads, /sdcard/Document and /sdcard/Documents; older versions
   * get the first two, since DIRECTORY_DOCUMENTS needs API 19. Any exception while building the
   * list falls back to those two.
   */
  protected void scanStorageDirectories() {
    String[] directories;
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        directories = new String[] {
            Environment.getExternalStorageDirectory().getPath()
                + "/"
                + Environment.DIRECTORY_DOWNLOADS, Environment.getExternalStorageDirectory()
            .getPath() + "/Downloads", Environment.getExternalStorageDirectory().getPath()
            + "/Document", Environment.getExternalStorageDirectory().getPath()
            + "/" + Environment.DIRECTORY_DOCUMENTS
        };
      } else {
        directories = new String[] {
            Environment.getExternalStorageDirectory().getPath()
                + "/" + Environment.DIRECTORY_DOWNLOADS, Environment.getExternalStorageDirectory()
            .getPath() + "/Downloads"
        };
      }
    } catch (Exception ex) {
      directories = new String[] {
          Environment.getExternalStorageDirectory().getPath()
              + "/" + Environment.DIRECTORY_DOWNLOADS, Environment.getExternalStorageDirectory()
          .getPath() + "/Downloads"
      };
    }

    // Not mounted: no scan, and the empty message is shown while the progress bar stays visible.
    if (!isExternalStorageMounted()) {
      mEmptyLayout.setVisibility(View.VISIBLE);
    } else {
      PdfFileUtils.scanDirectories(directories);
    }
  }

  private void showProgress() {
    mProgressBar.setVisibility(View.VISIBLE);
  }

  private void hideProgress() {
    mProgressBar.setVisibility(View.GONE);
  }

  protected boolean isExternalStorageMounted() {
    String status = Environment.getExternalStorageState();
    // Read-only mounts count too, so such storage is still scanned.
    return Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(
        status);
  }

  @Override public void onDetach() {
    super.onDetach();
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
  }

  private void setupSearchView() {
    // Looked up in the activity's layout, not this fragment's view, so the activity's view must
    // already exist.
    searchView = getActivity().findViewById(R.id.search_view);

    searchView.setVoiceSearch(false);
    searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
      // Typing alone never searches; only submitting starts SearchTask. Returning false leaves the
      // view's default handling in place.
      @Override public boolean onQueryTextChange(String newText) {
        return false;
      }

      @Override public boolean onQueryTextSubmit(String query) {
        new SearchTask().execute(query);
        return false;
      }
    });
    searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
      @Override public void onSearchViewShown() {

      }
      // Restores the full list after a search: puts the loaded native ad back at index 0 when
      // items is non-empty and doesn't already start with it, then LoadFilesTask removes and
      // re-adds PdfFile rows around it. After a search with no hits items is empty, so the ad is
      // not put back.
      @Override public void onSearchViewClosed() {
        if (nativeAd != null && nativeAd.isAdLoaded()){
          if (items != null && !items.isEmpty() && !(items.get(0) instanceof NativeAd)){
            items.add(0, nativeAd);
          }
        }
        loadPdfFiles();
      }
    });
  }

  /**
   * Filters the PdfFile table by a case-insensitive substring of each file name without its
   * extension; for example query "Rep" matches "annual_report.pdf" as "annual_report", and result
   * order follows getAll.
   */
  class SearchTask extends AsyncTask<String, Void, ArrayList<PdfFile>> {

    WeakReference<LocalFragment> fragmentRef;
    LocalFragment fragment;

    SearchTask() {
      this.fragment = LocalFragment.this;
      fragmentRef = new WeakReference<>(fragment);
    }

    @Override protected ArrayList<PdfFile> doInBackground(String... params) {
      ArrayList<PdfFile> result = new ArrayList<>();
      fragment = fragmentRef.get();

      if (fragment != null && fragment.database != null) {
        // Room refuses main-thread queries unless the builder allows them, and the builder in
        // PdfDatabase doesn't, so the read stays in doInBackground.
        List<PdfFile> pdfFiles = fragment.database.getPdfFileDao().getAll();
        for (Object obj : pdfFiles) {
          if (obj instanceof PdfFile) {
            PdfFile pdfFile = (PdfFile) obj;
            // Strips from the last dot: "report.v2.pdf" is matched as "report.v2". A name with no
            // dot is matched whole.
            String name = pdfFile.getFileName();
            if (name.contains(".")) name = name.substring(0, name.lastIndexOf("."));
            if (name == null || !name.toLowerCase().contains(params[0].toLowerCase())) continue;
            result.add(pdfFile);
          }
        }
      }
      return result;
    }

    @Override protected void onPostExecute(ArrayList<PdfFile> pdfFiles) {
      super.onPostExecute(pdfFiles);
      fragment = fragmentRef.get();
      if (fragment != null && fragment.adapter != null) {
        // Replaces the whole list, dropping the native ad too until onSearchViewClosed puts it
        // back.
        items.clear();
        items.addAll(pdfFiles);
        adapter.refresh();
      }
    }
  }

  private void loadPdfFiles() {
    new LoadFilesTask().execute();
  }

  /**
   * Runs the storage scan off the main thread.
   */
  class ScanStorageTask extends AsyncTask<Void, Void, Void> {

    @Override protected Void doInBackground(Void... voids) {
      PdfFileUtils.scanStorage();
      return null;
    }
  }

  /**
   * Reloads every stored row and merges it into items: entries without a row leave, then each row
   * goes through addFileItem, which skips ones already listed.
   */
  class LoadFilesTask extends AsyncTask<Void, Void, ArrayList<PdfFile>> {

    WeakReference<LocalFragment> fragmentRef;
    LocalFragment fragment;

    LoadFilesTask() {
      this.fragment = LocalFragment.this;
      fragmentRef = new WeakReference<>(fragment);
    }

    @Override protected ArrayList<PdfFile> doInBackground(Void... voids) {
      fragment = fragmentRef.get();
      if (fragment == null || fragment.database == null) return null;
      return (ArrayList<PdfFile>) fragment.database.getPdfFileDao().getAll();
    }

    @Override protected void onPostExecute(ArrayList<PdfFile> pdfFiles) {
      super.onPostExecute(pdfFiles);
      fragment = fragmentRef.get();
      if (fragment != null && fragment.adapter != null && pdfFiles != null) {
        // Files whose rows are gone, such as those the missing-file scan removed, leave the list.
        for (Object item : new ArrayList<>(items)) {
          // Loops over a copy because removing from items while looping over it would throw
          // ConcurrentModificationException; contains and remove go by PdfFile.equals.
          if (item instanceof PdfFile && !pdfFiles.contains(item)) items.remove(item);
        }
        adapter.refresh();
        // addFileItem refreshes only when it appends, so with ten rows all already listed nothing
        // more refreshes here.
        for (PdfFile pdfFile : pdfFiles) {
          addFileItem(pdfFile);
        }
      }
    }
  }

  /**
   * Hides the progress bar and empty message before the duplicate check, so even a file already
   * listed ends the loading state. New files are appended at the end; the equals scan over items
   * keeps an equal PdfFile from appearing twice.
   */
  public void addFileItem(PdfFile pdfFile) {
    hideProgress();
    mEmptyLayout.setVisibility(View.GONE);
    for (Object object : items) {
      if (pdfFile.equals(object)) {
        return;
      }
    }

    items.add(pdfFile);

    adapter.refresh();
  }

  public void showFileMenu(View anchor, final PdfFile pdfFile) {
    PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
    popupMenu.getMenuInflater().inflate(R.menu.menu_group_button, popupMenu.getMenu());
    // Bookmarking is hidden here; each other choice posts its key with this file for subscribers
    // to handle.
    popupMenu.getMenu().findItem(R.id.action_add_bookmark).setVisible(false);
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
          case R.id.action_rename:
            EventBus.getDefault().post(new EventMessage<>("action.rename.file", pdfFile));
            return true;
          case R.id.action_share:
            EventBus.getDefault().post(new EventMessage<>("action.share.file", pdfFile));
            return true;
          case R.id.action_file_details:
            EventBus.getDefault().post(new EventMessage<>("action.file.details", pdfFile));
            return true;
          case R.id.action_delete:
            EventBus.getDefault().post(new EventMessage<>("action.delete.file", pdfFile));
            return true;
          default:
            return false;
        }
      }
    });
    popupMenu.show();
  }

  private void openFilePicker() {
    // Posts show_ads with a null value before the picker starts. Request code 100 comes back in
    // the activity's result, and the case-sensitive filter admits "a.pdf" but not "A.PDF".
    EventBus.getDefault().post(new EventMessage<>("show_ads", null));
    new MaterialFilePicker().withActivity(getActivity()).withRequestCode(100)
        .withFilter(Pattern.compile(".*\\.pdf$")).start();
  }

  private void loadFacebookAd() {
    if (NetworkUtils.isNetworkAvailable(getContext())){
      nativeAd = new NativeAd(getContext(), getString(R.string.native_ad_fb));
      nativeAd.setAdListener(this);
      nativeAd.loadAd();
    }
  }

  @Override public void onAdLoaded(Ad ad) {
    mLocalRecyclerView.scrollToPosition(0);
    adapter.insertAd(nativeAd);
  }

  /**
   * Ignored: a failed ad never reports loaded, so onSearchViewClosed won't put it into items.
   */
  @Override public void onError(Ad ad, AdError adError) {

  }

  @Override public void onAdClicked(Ad ad) {

  }

  @Override public void onLoggingImpression(Ad ad) {

  }

  @Override public void onMediaDownloaded(Ad ad) {

  }

  /**
   * No thread mode is given, so EventBus calls this on whichever thread posted the message; only
   * the updated case moves its refresh onto the UI thread.
   */
  @Subscribe public void onEvent(final EventMessage message) {
    if (message != null) {
      switch (message.getKey()) {
        case "action.pdf.local.menu.click":
          showFileMenu(message.getView(), (PdfFile) message.getValue());
          break;
        case "action.local_menu.pdf.file.founded":
          addFileItem((PdfFile) message.getValue());
          break;
        case "action.no.pdf.file.found":
          hideProgress();
          mEmptyLayout.setVisibility(View.VISIBLE);
          return;
        case "action.file.found.updated":
          if (message.getValue() != null) {
            PdfFile pFile = (PdfFile) message.getValue();
            // Removes the entry at once, then loadPdfFiles below re-adds it if the PdfFile table
            // still has an equal row.
            if (items != null && items.contains(pFile)) {
              items.remove(pFile);
              getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                  adapter.refresh();
                }
              });
            }
          }
          // Runs even when the message has no value, reloading the list from the table.
          loadPdfFiles();
          break;
      }
    }
  }
}
