/*
 * Immutable description of queued work: a tag TaskManager tracks, a unique flag rejecting
 * duplicate listed tags, and the Runnable to run.
 */
package app.task;

import androidx.annotation.NonNull;

public final class Job {
  private final String tag;

  private final boolean unique;

  private final Runnable runnable;

  public Job(@NonNull String tag, boolean unique, @NonNull Runnable runnable) {
    this.tag = tag;
    this.unique = unique;
    this.runnable = runnable;
  }

  public boolean isUnique() {
    return unique;
  }

  public Runnable getRunnable() {
    return runnable;
  }

  public String getTag() {
    return tag;
  }
}
