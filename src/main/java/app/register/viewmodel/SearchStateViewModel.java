/*
 * A ViewModel that creates one OcrRepository and holds it for its whole lifetime.
 */
package app.register.viewmodel;

import androidx.lifecycle.ViewModel;

import app.mcard.register.callbacks.OcrRepository;

public final class SearchStateViewModel extends ViewModel {
    public final OcrRepository repository = new OcrRepository();
}
