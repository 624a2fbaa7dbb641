package app.picker;

/**
 * This will be used to capture the dialog response.
 */
public interface DialogListener {
    /**
     * called when item id selected;
     */
    void onItemSelected(long id);

    /**
     * Called when the action is cancelled or dismissed.
     */
    void onDialogCancelled();
}
