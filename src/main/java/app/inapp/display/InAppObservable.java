package app.inapp.display;

import java.util.Observable;

/**
 * Lets observers be notified with a single call.
 */
public class InAppObservable extends Observable {

    /**
     * Marks this observable as changed and notifies its observers.
     */

    public void notifyChanged() {
        // Observable only notifies after setChanged, so without this line observers would never be
        // called.
        setChanged();
        notifyObservers();
    }
}
