/*
 * Shows one grid page of the tools menu and chooses the grid's adapter from the page number stored
 * in the fragment's arguments. Create it through newInstance, because onCreateView reads that
 * number back with requireArguments.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.home.CalculatorMenuAdapter;
import app.home.ToolsGridAdapter;
import app.ui.binding.GridExpandedBinding;

/**
 * A page of the tools menu: page 2 is the tools grid, page 3 the calculators grid.
 */
public class TabFragments extends Fragment {

    private static final String PAGE = "page";

    /**
     * The page goes into the arguments bundle rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static TabFragments newInstance(int page) {
        TabFragments fragment = new TabFragments();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridExpandedBinding binding = GridExpandedBinding.inflate(inflater, container, false);
        // requireArguments throws when no arguments were set. Only 2 selects the tools grid; every
        // other page number, 3 included, gets the calculators grid.
        if (requireArguments().getInt(PAGE) == 2) {
            binding.gridView.setAdapter(new ToolsGridAdapter(requireActivity()));
        } else {
            binding.gridView.setAdapter(new CalculatorMenuAdapter(requireActivity()));
        }
        return binding.getRoot();
    }
}
