/*
 * Adds no members to ListAdapterNotifier; DefaultListPresenter casts its argument to this type.
 */
package app.list.adapter;

import app.list.adapter.base.ListAdapterNotifier;

public interface ListAdapterApi extends ListAdapterNotifier {

}
