/*
 * Opens the sort picker when the sort icon is tapped. Each tap builds a new SortPickerDialog and
 * stores it in the fragment. It sets the fragment's sortChangeListener as the callback, preselects
 * the fragment's sortIndex and shows the dialog through the fragment manager. Because each dialog
 * is new, the preselected row comes only from sortIndex, which the change listener updates after
 * every choice.
 */
package app.renew.repository;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.picker.SortPickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SortClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SortClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        SortPickerDialog sortPickerDialog = new SortPickerDialog();
        searchFragment.sortPickerDialog = sortPickerDialog;
        SortPickerDialog.SortSelectedListener sortChangeListener = searchFragment.sortChangeListener;
        Intrinsics.checkNotNullParameter(sortChangeListener, "listener");
        sortPickerDialog.listener = sortChangeListener;
        SortPickerDialog sortPickerDialog2 = searchFragment.sortPickerDialog;
        if (sortPickerDialog2 != null) {
            sortPickerDialog2.selectedIndex = searchFragment.sortIndex;
            FragmentManager fragmentManager = searchFragment.getFragmentManager();
            // getFragmentManager returns null once the fragment is detached, and this check then
            // throws instead of showing the dialog.
            Intrinsics.checkNotNull(fragmentManager);
            sortPickerDialog2.show(fragmentManager, "tag_activities_sexPickerDialog");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sortPickerDialog");
        throw null;
    }
}
