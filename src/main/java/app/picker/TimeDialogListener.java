/*
 * Callback for a time dialog: receives the chosen hour and minute, or a cancellation.
 */
package app.picker;

public interface TimeDialogListener {

    void onTimeSelected(int hour, int min);

    void onTimeDialogCancelled();
}
