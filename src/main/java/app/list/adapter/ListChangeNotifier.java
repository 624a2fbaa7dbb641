/*
 * Single callback a presenter uses to tell its adapter that the list contents changed.
 */
package app.list.adapter;

public interface ListChangeNotifier {

    void notifyDataSetChanged();

}
