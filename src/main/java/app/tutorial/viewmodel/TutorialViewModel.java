/*
 * The ViewModel for the tutorial screen. It has no state or behaviour of its own.
 */
package app.tutorial.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TutorialViewModel extends ViewModel {
}
