package app.notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text content to use for the notifications
 */
public final class TextContent {

  /**
   * Title of the notification
   */
  public final CharSequence title;
  /**
   * Notification message
   */
  public final CharSequence message;
  /**
   * Notification Summary
   */
  public final CharSequence summary;

  /**
   * Creates a {@link TextContent}
   *
   * @param title Notification title
   * @param message Notification message
   * @param summary Additional message
   */
  public TextContent(CharSequence title, CharSequence message, CharSequence summary) {
    this.title = title;
    this.message = message;
    this.summary = summary;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof TextContent) {
      TextContent textContent = (TextContent) o;
      // Fields are compared null-safely, so two instances with all-null fields are equal.
      return Intrinsics.areEqual(title, textContent.title)
        && Intrinsics.areEqual(message, textContent.message)
        && Intrinsics.areEqual(summary, textContent.summary);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null fields contribute 0, keeping the hash consistent with equals for null values. Equality
    // still depends on each CharSequence's own equals, so a String and a different CharSequence
    // type with the same text may differ.
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TextContent(title=" + title + ", message=" + message + ", summary=" + summary + ")";
  }
}
