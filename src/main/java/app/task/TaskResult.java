/*
 * Parcelable holder for a task's success flag. writeToParcel writes the flag as 1 or 0 and then a
 * null parcelable; the private constructor reads both back in the same order so the parcel
 * position stays aligned.
 */
package app.task;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaskResult implements Parcelable {

  /**
   * true if we successfully completed the task.
   */
  public boolean success;

  public TaskResult() {
  }

  private TaskResult(Parcel in) {
    this.success = in.readInt() == 1;
    // Consumes the null entry written after the flag.
    in.readParcelable(TaskResult.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(success ? 1 : 0);
    parcel.writeParcelable(null, i);
  }

  public static final Creator<TaskResult> CREATOR = new Creator() {

    @Override
    public TaskResult createFromParcel(Parcel parcel) {
      return new TaskResult(parcel);
    }

    @Override
    public TaskResult[] newArray(int i) {
      return new TaskResult[i];
    }
  };
}
