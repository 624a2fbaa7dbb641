package app.list.adapter.base;

import app.list.adapter.ListChangeNotifier;

/**
 * Notifier handed to BaseListPresenter; it adds nothing to ListChangeNotifier.
 */
public interface ListAdapterNotifier extends ListChangeNotifier {

}
