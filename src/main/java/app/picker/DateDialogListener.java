/*
 * Callback for a date dialog: receives the chosen day, month and year, or a cancellation.
 */
package app.picker;

public interface DateDialogListener {

    void onDateSelected(int day, int month, int year);

    void onDateDialogCancelled();
}
