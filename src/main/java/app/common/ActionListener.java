/*
 * A callback with no arguments that DialogDismissAfterRunTask runs before it closes its dialog.
 */
package app.common;

public interface ActionListener {
    void onAction();
}
