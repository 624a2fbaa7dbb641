package app.list.adapter.base;

import app.list.adapter.ListPresenter;

/**
 * Marker bound for the presenters that ListRecyclerAdapter accepts.
 */
public interface ListPresenterType extends ListPresenter {

}
