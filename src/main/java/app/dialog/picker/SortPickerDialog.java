/*
 * Shows a wheel of three sort choices and attaches a SortPickerConfirmListener, built with this
 * dialog, to the confirm button. Callers set listener and selectedIndex as public fields.
 * selectedIndex is read only once, in onActivityCreated, so it must be set before then. The
 * adapter and its list are rebuilt each time onActivityCreated runs. Views are found lazily
 * through findCachedView and kept until the view is destroyed or released.
 */
package app.dialog.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import app.core.base.BaseDialogFragment;
import ui.picker.model.SortPickerAdapter;
import ui.picker.model.SortRewardsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SortPickerDialog extends BaseDialogFragment {
    public SortPickerAdapter sortAdapter;

    public SortSelectedListener listener;

    public int selectedIndex;

    /**
     * Maps a view id to the view found for it; it holds only views of the current hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SortPickerDialog() {
        super();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mgen_sort_picker;
    }

    public interface SortSelectedListener {
        void onSortSelected(String sort, int id);
    }

    /**
     * Returns the cached view, else searches the fragment's root view and caches only a hit;
     * before the view exists, or for an absent id, it returns null, and the next call searches
     * again.
     */
    public View findCachedView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            View fragmentView = getView();
            view = fragmentView != null ? fragmentView.findViewById(resId) : null;
            if (view != null) {
                viewCache.put(resId, view);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after destruction keeps views of the old hierarchy from being returned once the
        // view is recreated.
        viewCache.clear();
    }

    @Override
    public void releaseViews() {
        viewCache.clear();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setFullScreen();

        SortPickerAdapter adapter = new SortPickerAdapter();
        sortAdapter = adapter;
        Context context = requireContext();
        List<SortRewardsModel> sortList = new ArrayList<>();
        // Ids are 1, 3 and 4, so a wheel position is not an id: position 1 holds id 3.
        sortList.add(new SortRewardsModel(1, context.getString(R.string.rewards_sort_last), "New"));
        sortList.add(new SortRewardsModel(3, context.getString(R.string.rewards_sort_point_min), "Min"));
        sortList.add(new SortRewardsModel(4, context.getString(R.string.rewards_sort_point_max), "Max"));
        adapter.items = sortList;

        WheelPicker sort = (WheelPicker) findCachedView(R.id.wp_sex);
        sort.setAdapter(sortAdapter);
        ((WheelPicker) findCachedView(R.id.wp_sex)).setCurrentIndex(selectedIndex);

        ((Button) findCachedView(R.id.btnConfirm)).setOnClickListener(new SortPickerConfirmListener(this));
    }
}
