/*
 * Main screen of a PDF reader that hosts the home file list, asks for storage write permission,
 * and handles per-file actions that arrive as EventBus messages (open, share, delete, rename, show
 * details, remove from recent, show ad). The activity registers with EventBus in onStart and
 * unregisters in onDestroy, and onEvent sends each message key to a dialog or intent helper.
 * Database changes run in two inner AsyncTasks, which post "action.file.found.updated" when rows
 * change so that listeners can refresh. An interstitial ad is loaded at creation and, after any
 * activity result, is either shown or reloaded if it is not ready.
 */
package com.file.pdfreader.pdfviewer.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.file.pdfreader.pdfviewer.R;
import com.file.pdfreader.pdfviewer.database.PdfDatabase;
import com.file.pdfreader.pdfviewer.fragment.HomeFragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.EventMessage;
import unnamed.PdfFile;
import unnamed.PdfFileUtils;

/**
 * The activity is its own interstitial ad listener, so loadInterstitialAd attaches this instance
 * to each new ad.
 */
public class MainActivity extends AppCompatActivity implements InterstitialAdListener {

  /**
   * Replaced on every reload and set to null in onDestroy, which is why showInterstitialAd checks
   * it for null first.
   */
  private InterstitialAd interstitialAd;
  /**
   * Holds 0 or 1: the first back press sets it to 1, and a delayed runnable resets it to 0 after
   * 1500 ms.
   */
  int backPressCount;
  /**
   * Set in onCreate and read by the inner tasks through their activity reference, so those tasks
   * must not run before onCreate.
   */
  private PdfDatabase database;

  public MainActivity() {
    backPressCount = 0;
  }

  /**
   * Shows name, path, size and date, and fills the access row only when the file exists on disk.
   * Otherwise that row keeps its layout default. For example, a readable but not writable file
   * shows "Read only".
   */
  private void showFileDetails(PdfFile pdfFile) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    View view = getLayoutInflater()
        .inflate(R.layout.dialog_file_info, new LinearLayout(this), false);
    ((TextView) view.findViewById(R.id.nameTextView)).setText(pdfFile.getFileName());
    ((TextView) view.findViewById(R.id.locationTextView)).setText(pdfFile.getFilePath());
    ((TextView) view.findViewById(R.id.sizeTextView)).setText(pdfFile.getReadableSize());
    ((TextView) view.findViewById(R.id.lastModifiedTextView)).setText(pdfFile.getFormattedDate());
    File file = new File(pdfFile.getFilePath());
    if (file.exists()) {
      String summary;
      if (file.canRead() && file.canWrite()) {
        summary = "Read and Write";
      } else if (file.canRead()) {
        summary = "Read only";
      } else if (file.canWrite()) {
        summary = "Write only";
      } else {
        summary = "-";
      }
      ((TextView) view.findViewById(R.id.canReadwriteTextView)).setText(summary);
    }
    // The OK handler is empty because an AlertDialog button closes the dialog by itself.
    dialogBuilder
        .setView(view)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        });
    // The created dialog is discarded; show() builds and shows its own dialog.
    dialogBuilder.create();
    dialogBuilder.show();
  }

  private void openDocument(String filePath){
    Intent intent = new Intent(this, DocumentActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.fromFile(new File(filePath)));
    startActivityForResult(intent, 100);
  }

  /**
   * Deletes from disk first and removes the database row only when the disk delete succeeds. If
   * the file is already missing, nothing happens and no toast appears.
   */
  private void confirmDelete(PdfFile pdfFile) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    View view = this.getLayoutInflater()
        .inflate(R.layout.dialog_delete_file, new LinearLayout(this), false);
    dialogBuilder.setView(view).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        File file = new File(pdfFile.getFilePath());
        if (file.exists()) {
          String text;
          if (file.delete()) {
            // The row delete runs off the main thread, so the success toast appears before the
            // database changes.
            new DeleteFileTask().execute(pdfFile);
            text = "Deleted Successfully!";
          } else {
            text = "Delete Failure!";
          }
          Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }
      }
    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

    dialogBuilder.create();
    dialogBuilder.show();
  }

  /**
   * Each call builds a fresh ad object for the placement id from resources; a previous ad must be
   * destroyed by the caller.
   */
  private void loadInterstitialAd() {
    this.interstitialAd = new InterstitialAd(this, getString(R.string.fan_interstitial));
    this.interstitialAd.setAdListener(this);
    this.interstitialAd.loadAd();
  }

  /**
   * Shows the name without its extension for editing, e.g. "report.pdf" becomes "report". The
   * check is case-sensitive, so "report.PDF" is shown whole.
   */
  private void renameFile(PdfFile pdfFile) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    View view = this.getLayoutInflater()
        .inflate(R.layout.dialog_rename_file, new LinearLayout(this), false);
    final EditText nameInput = view.findViewById(R.id.nameEditText);
    String oldFileName = pdfFile.getFileName();
    if(oldFileName != null && oldFileName.endsWith(".pdf")){
      oldFileName = oldFileName.substring(0, oldFileName.length() - 4);
    }
    nameInput.setText(oldFileName);
    dialogBuilder.setView(view).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        String newName = nameInput.getText().toString();
        // TextUtils.isEmpty only catches null or zero length, so a name of spaces passes. After
        // the toast the dialog still closes.
        if (TextUtils.isEmpty(newName)) {
          Toast.makeText(getApplicationContext(), "Text empty", Toast.LENGTH_LONG).show();
        } else {
          PdfFileUtils.renameFile(getApplicationContext(), pdfFile, newName);
        }
      }
    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    dialogBuilder.create();
    dialogBuilder.show();
  }

  /**
   * Reuses the fragment already held under the class-name tag. replaceFragment skips fragments
   * that are already added, so calling this again does not stack copies.
   */
  private void showHomeFragment() {
    String tag = HomeFragment.class.getSimpleName();
    Fragment activeFragment = getSupportFragmentManager().findFragmentByTag(tag);
    if (activeFragment == null) {
      activeFragment = HomeFragment.newInstance();
    }
    replaceFragment(R.id.container, activeFragment, false, tag);
  }

  /**
   * The flag is cleared in memory and saved by RecentFileTask. The toast is shown right away,
   * before the update finishes.
   */
  private void removeFromRecent(PdfFile pdfFile) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    View view = this.getLayoutInflater()
        .inflate(R.layout.dialog_remove_recent, new LinearLayout(this), false);
    dialogBuilder.setView(view).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        pdfFile.setRecent(false);
        new RecentFileTask().execute(pdfFile);
        Toast.makeText(getApplicationContext(), "Removed from Recent Successfully!",
            Toast.LENGTH_LONG).show();
      }
    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    dialogBuilder.create();
    dialogBuilder.show();
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
  }

  /**
   * Builds the subject from the file name, e.g. "my_file-v2.pdf" becomes "my file v2". replace
   * changes every occurrence of ".pdf", not only the suffix.
   */
  private void shareFile(PdfFile pdfFile) {
    File file = new File(pdfFile.getFilePath());
    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.setType("application/pdf");
    String subject = file.getName();
    subject = subject.replace(".pdf", "").replace("_", " ").replace("-", " ");
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Pdf");
    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(Intent.createChooser(sharingIntent, "Share PDF"));
  }

  /**
   * Called after every activity result and on the "show_ads" event. After onDestroy the field is
   * null and this does nothing.
   */
  public void showInterstitialAd() {
    if (this.interstitialAd != null) {
      // The ad is shown only when both checks pass. In every other case the old ad is destroyed
      // and a new load is started instead.
      if (this.interstitialAd.isAdLoaded() && !this.interstitialAd.isAdInvalidated()) {
        this.interstitialAd.show();
      } else {
        this.interstitialAd.destroy();
        loadInterstitialAd();
      }
    }
  }

  /**
   * Ignores a null fragment or one already added. The back-stack entry is named by
   * fragment.toString(), and the four animations cover enter, exit, pop enter and pop exit.
   */
  public void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack,
      String tag) {
    if (fragment != null && !fragment.isAdded()) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction
          .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
              R.anim.exit_to_right);
      fragmentTransaction.replace(containerId, fragment, tag);
      if (addToBackStack) {
        fragmentTransaction.addToBackStack(fragment.toString());
      }
      fragmentTransaction.commit();
    }
  }

  /**
   * Only logs the placement id. The catch stops any exception from this logging from leaving the
   * ad callback.
   */
  public void onAdLoaded(Ad ad) {
    try {
      System.out.println("onLoaded " + ad.getPlacementId());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onError(Ad ad, AdError adError) {
    try {
      System.out.println("Error: " + adError.getErrorMessage());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Empty: a click needs no handling here.
   */
  public void onAdClicked(Ad ad) {

  }

  /**
   * Permissions below API 23 are granted at install, so the method returns true. On newer versions
   * it starts a request with code 105 and returns false, and onRequestPermissionsResult then shows
   * the home fragment once access is granted.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public boolean checkStoragePermission() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// Android 6.0
      return true;
    } else if (getApplicationContext()
        .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != android.content.pm.PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE} , 105);
      return false;
    }
    return true;
  }

  public void onLoggingImpression(Ad ad) {
    try {
      System.out.println("onLogging: " + ad.getPlacementId());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Display and dismissal need no handling; the next showInterstitialAd call decides whether to
   * show or reload.
   */
  public void onInterstitialDisplayed(Ad ad) {

  }

  public void onInterstitialDismissed(Ad ad) {

  }

  /**
   * For request 100 with RESULT_OK, it reads "result_file_path", saves the file as recent if it
   * still exists, and opens that path again. The path is opened even when the file is missing. The
   * ad step runs for every result, including cancelled ones.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == 100){
      if(resultCode == RESULT_OK){
        String path = data.getStringExtra("result_file_path");
        File file = new File(path);
        if(file.exists()){
          // Builds a PdfFile from current disk metadata (name, length, modified time, absolute
          // path) for the recent update.
          PdfFile pdfFile = new PdfFile(file.getName(), file.length(),
                  new Date(file.lastModified()), file.getAbsolutePath());
          pdfFile.setRecent(true);
          new RecentFileTask().execute(pdfFile);
        }

        openDocument(path);
      }
    }
    showInterstitialAd();
  }

  /**
   * Two presses within 1500 ms close the activity; a single press only shows the prompt. Each
   * first press starts its own reset timer.
   */
  public void onBackPressed() {
    if (this.backPressCount == 0) {
      this.backPressCount++;
      Toast.makeText(getApplicationContext(), "Do you want to close PDF Viewer", Toast.LENGTH_LONG)
          .show();
      // The Handler is created on the main thread, so the reset runs there too and does not race
      // with onBackPressed.
      new Handler().postDelayed(new Runnable() {
        public void run() {
          backPressCount = 0;
        }
      } , 1500);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * The layout must be set before setupToolbar looks up the toolbar, and the database must be set
   * before any event can start a task. The home fragment appears here only if permission is
   * already granted.
   */
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Fabric.with(this, new Crashlytics());
    database = PdfDatabase.getInstance(getApplicationContext());
    setTitle("PDF Reader");
    setupToolbar();
    if (checkStoragePermission()) {
      showHomeFragment();
    }
    loadInterstitialAd();
  }

  /**
   * Unregisters here instead of in onStop, so events are still delivered while the activity is
   * stopped but not yet destroyed.
   */
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    if (this.interstitialAd != null) {
      this.interstitialAd.destroy();
      this.interstitialAd = null;
    }
  }

  /**
   * The value is cast to PdfFile before the switch, for every key including "show_ads". Keys not
   * listed are ignored.
   */
  @Subscribe
  public void onEvent(EventMessage eventMessage) {
    if (eventMessage != null) {
      PdfFile pdfFile = (PdfFile) eventMessage.getValue();
      switch (eventMessage.getKey()) {
        // Saves the recent flag in the background and opens the viewer without waiting for the
        // save.
        case "action.pdf.view.click":
          pdfFile.setRecent(true);
          new RecentFileTask().execute(pdfFile);
          openDocument(pdfFile.getFilePath());
          break;
        case "action.remove.from.recent":
          removeFromRecent(pdfFile);
          break;
        case "action.share.file":
          shareFile(pdfFile);
          break;
        case "action.delete.file":
          confirmDelete(pdfFile);
          break;
        case "action.rename.file":
          renameFile(pdfFile);
          break;
        case "action.file.details":
          showFileDetails(pdfFile);
          break;
        case "show_ads":
          showInterstitialAd();
          break;
      }
    }
  }

  /**
   * A denial shows a dialog whose Allow button asks again with code 105, so the prompt repeats
   * until access is granted or the dialog is cancelled. A grant falls through to default, which
   * only returns.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      case 105:
        if (grantResults != null && grantResults.length > 0
            && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
          showHomeFragment();
        } else {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setCancelable(true);
          builder.setTitle("Permission Necessary");
          builder.setMessage("External storage permission is necessary to show files");
          builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int which) {
              MainActivity.this
                  .requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
            }
          });
          builder.create().show();
          return;
        }
      default:
        return;
    }
  }

  /**
   * The isRegistered check is needed because EventBus throws if the same subscriber is registered
   * twice, and onStart runs on every return to the foreground.
   */
  protected void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  protected void onStop() {
    super.onStop();
  }

  /**
   * Removes a file's database row in the background. The activity is read back from the weak
   * reference on the worker thread, and the task returns 0 if it is gone.
   */
  class DeleteFileTask extends AsyncTask<PdfFile, Void, Integer> {
    MainActivity activity;
    WeakReference activityRef;

    DeleteFileTask() {
      this.activity = MainActivity.this;
      this.activityRef = new WeakReference(this.activity);
    }

    /**
     * Only pdfFiles[0] is used, and the DAO's row count is returned. The update event carries the
     * deleted file and is posted from the background thread.
     */
    protected Integer deleteFile(PdfFile... pdfFiles) {
      this.activity = (MainActivity) this.activityRef.get();
      if (this.activity != null) {
        int n = this.activity.database.getPdfFileDao().delete(pdfFiles[0]);
        if (n > 0) {
          EventBus.getDefault().post(new EventMessage("action.file.found.updated", pdfFiles[0]));
          return n;
        }
        return n;
      }
      return 0;
    }

    @Override
    protected Integer doInBackground(PdfFile... pdfFiles) {
      return this.deleteFile(pdfFiles);
    }
  }

  /**
   * Saves the recent flag of the given files. The changed-row count drives a refresh event on the
   * main thread.
   */
  class RecentFileTask extends AsyncTask<PdfFile, Void, Integer> {
    MainActivity activity;
    WeakReference activityRef;

    RecentFileTask() {
      this.activity = MainActivity.this;
      this.activityRef = new WeakReference(this.activity);
    }

    /**
     * Passes the whole array to the DAO update and returns its row count, or 0 when the activity
     * has been collected.
     */
    protected Integer saveRecent(PdfFile... pdfFiles) {
      this.activity = (MainActivity) this.activityRef.get();
      if (this.activity != null) {
        return this.activity.database.getPdfFileDao().update(pdfFiles);
      }
      return 0;
    }

    /**
     * super.onPostExecute does nothing in AsyncTask. The event is posted only when at least one
     * row changed, and its value is null, unlike the delete event.
     */
    protected void notifyUpdated(Integer result) {
      super.onPostExecute(result);
      if (result > 0) {
        EventBus.getDefault().post(new EventMessage("action.file.found.updated", null));
      }
    }

    @Override
    protected Integer doInBackground(PdfFile... pdfFiles) {
      return this.saveRecent(pdfFiles);
    }

    @Override
    protected void onPostExecute(Integer result) {
      this.notifyUpdated(result);
    }
  }
}
