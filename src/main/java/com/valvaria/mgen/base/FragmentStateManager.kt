package com.valvaria.mgen.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Keeps one fragment per position in a container: each is created once through createFragment
 * and tagged with the container id and its position; the selected one is shown, every other
 * fragment in the container is hidden.
 */
abstract class FragmentStateManager(
        private val container: ViewGroup,
        private val fragmentManager: FragmentManager
) {

    abstract fun createFragment(position: Int): Fragment

    /** The fragment of the position, or null while it has not been created. */
    fun getFragment(position: Int): Fragment? =
            fragmentManager.findFragmentByTag(tagOf(position))

    /**
     * Commits synchronously, so getFragment finds a newly added fragment as soon as this returns.
     * Allowing state loss keeps it from throwing after state is saved, but such a change can be
     * lost.
     */
    fun hideAllExceptSelected(position: Int): Fragment {
        val transaction = fragmentManager.beginTransaction()
        var selected = getFragment(position)
        if (selected == null) {
            // Called only when no fragment has this tag, so a fragment the manager restored under
            // the tag is reused.
            selected = createFragment(position)
            transaction.add(container.id, selected, tagOf(position))
        } else {
            transaction.show(selected)
        }
        for (fragment in fragmentManager.fragments) {
            // Compares by identity. Fragments in other containers are left alone.
            if (fragment !== selected && fragment.id == container.id) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
        return selected
    }

    /**
     * For example, container id 42 and position 3 give "42:3". Managers on different containers
     * therefore never share tags.
     */
    private fun tagOf(position: Int) = "${container.id}:$position"
}
