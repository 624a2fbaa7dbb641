package app.core.base.selectable;

/**
 * Footer row that getItem returns one position past the end.
 */
public final class LoadingItem extends ListItem {

    public LoadingItem() {
        // view type of the loading row
        super(1);
    }
}
