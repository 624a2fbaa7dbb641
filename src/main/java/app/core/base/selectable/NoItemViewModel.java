package app.core.base.selectable;

/**
 * Row shown by showNoItem when the list has no content.
 */
public final class NoItemViewModel extends ListItem {
    public NoItemViewModel() {
        // view type of the empty-list row
        super(2);
    }
}
