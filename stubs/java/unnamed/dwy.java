// Stand-in for a file picker library's builder: starts FilePickerActivity for result on an activity.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import java.util.regex.Pattern;

public class dwy {
  private Activity activity;
  private int requestCode;
  private Pattern filter;

  public dwy a(Activity activity) {
    this.activity = activity;
    return this;
  }

  public dwy a(int requestCode) {
    this.requestCode = requestCode;
    return this;
  }

  public dwy a(Pattern filter) {
    this.filter = filter;
    return this;
  }

  public void c() {
    Intent intent = new Intent(activity, FilePickerActivity.class);
    intent.putExtra(FilePickerActivity.EXTRA_FILTER, filter.pattern());
    activity.startActivityForResult(intent, requestCode);
  }
}
