/*
 * Hands ViewPager2 the fragments from a list that the activity fills, so the adapter creates no
 * fragment of its own.
 */
package main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The main screen's pager adapter: page i is fragments.get(i), in the order MainActivity adds them.
 */
public final class FragmentAdapter extends FragmentStateAdapter {
    /**
     * Must be set before the pager first asks for its count or a page, since both methods read it
     * with no null check. Its order fixes the page numbers.
     */
    public ArrayList<Fragment> fragments;

    public FragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance itself, and a position past the list's end throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
