/*
 * Contract for tagged background work; this package's runnables call getResult to run it.
 */
package app.task;

import androidx.annotation.NonNull;

public interface Task {
  String getTaskTag();

  @NonNull
  TaskResult getResult();

  boolean isUnique();
}
