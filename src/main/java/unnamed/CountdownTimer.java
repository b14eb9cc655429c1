/*
 * Counts down whole seconds on a Handler and reports each step to a Listener. start reports the
 * starting count at once, then posts a Runnable that each second decrements the count and reports
 * the new value; at zero it also calls onFinished and clears running. stop removes the pending
 * Runnable but keeps the remaining count, so a later start resumes from it.
 */
package unnamed;

import android.os.Handler;
import android.text.format.DateUtils;

public class CountdownTimer {
  private final Listener            listener;
  private final Handler             handler;
  private       int                 remaining;
  private       boolean             running = false;
  private       Runnable            ticker;

  public CountdownTimer(final int seconds, final Listener listener) {

    this(seconds, listener, new Handler());
  }

  /**
   * Package-private so a caller in this package can supply its own Handler; the public constructor
   * uses new Handler() on the current thread's Looper.
   */
  CountdownTimer(final int seconds, final Listener listener, final Handler handler) {

    this.remaining = seconds;
    this.listener = listener;
    this.handler = handler;
  }

  private void tick() {

    remaining--;
    listener.onTick(remaining);
    // Example from 3: onTick(3) at start, then onTick(2), onTick(1), and finally onTick(0) with
    // onFinished, one second apart.
    if (remaining == 0) {
      listener.onFinished();
      running = false;
    }
  }

  public boolean start() {

    if (remaining <= 0 || isRunning()) {
      return false;
    }
    running = true;

    listener.onTick(remaining);
    handler.postDelayed(ticker = new Runnable() {

      @Override
      public void run() {

        // Ends here once the count has finished; stop() removes a pending run.
        if (isRunning()) {
          tick();
          handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
      }
    }, DateUtils.SECOND_IN_MILLIS);

    return true;
  }

  public boolean stop() {

    if (!isRunning()) {
      return false;
    }

    running = false;
    handler.removeCallbacks(ticker);

    return true;
  }

  public boolean isRunning() {

    return running;
  }

  public boolean isFinished() {

    return remaining <= 0;
  }

  public static interface Listener {

    public void onTick(int seconds);
    public void onFinished();
  }
}
