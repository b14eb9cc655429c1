// Stand-in for the MaterialSearchView library's search view: a bar with a query field and a close
// button, laid over the toolbar and hidden until its menu item is tapped.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class MaterialSearchView extends FrameLayout {

  public interface OnQueryTextListener {
    boolean onQueryTextChange(String newText);

    boolean onQueryTextSubmit(String query);
  }

  public interface SearchViewListener {
    void onSearchViewShown();

    void onSearchViewClosed();
  }

  private final EditText editText;
  private OnQueryTextListener queryListener;
  private SearchViewListener searchViewListener;

  public MaterialSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.WHITE);
    LinearLayout bar = new LinearLayout(context);
    editText = new EditText(context);
    editText.setSingleLine(true);
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    editText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (queryListener != null) queryListener.onQueryTextChange(s.toString());
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    editText.setOnEditorActionListener((v, actionId, event) -> {
      // The listener's return value is ignored and the bar stays open, where the library closes
      // the search and clears the text unless the listener returns true.
      if (queryListener != null) queryListener.onQueryTextSubmit(editText.getText().toString());
      return true;
    });
    bar.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    Button close = new Button(context);
    close.setText("Close");
    close.setOnClickListener(v -> closeSearch());
    bar.addView(close);
    addView(bar);
    setVisibility(GONE);
  }

  /**
   * Ignored in this stub: no voice button is ever made.
   */
  public void setVoiceSearch(boolean voiceSearch) {
  }

  public void setMenuItem(MenuItem item) {
    item.setOnMenuItemClickListener(menuItem -> {
      showSearch();
      return true;
    });
  }

  public void setOnQueryTextListener(OnQueryTextListener listener) {
    queryListener = listener;
  }

  public void setOnSearchViewListener(SearchViewListener listener) {
    searchViewListener = listener;
  }

  public void showSearch() {
    setVisibility(VISIBLE);
    editText.requestFocus();
    if (searchViewListener != null) searchViewListener.onSearchViewShown();
  }

  public void closeSearch() {
    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(getWindowToken(), 0);
    // There is no check that the bar is open, so each call hides it and tells the listener again;
    // the library returns early when the bar is already closed.
    setVisibility(GONE);
    editText.setText("");
    if (searchViewListener != null) searchViewListener.onSearchViewClosed();
  }
}
