/*
 * Empty abstract base that only marks subclasses as picker value-change listeners.
 */
package app.dialog.picker;

import app.ui.widget.picker.OnValueChangedListener;

public abstract class PickerDialogBase implements OnValueChangedListener {

}
