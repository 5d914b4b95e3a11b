package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.tabs.TabFragments;

public class TabPagerAdapter extends FragmentPagerAdapter {

    int pageCount;

    /**
     * pageCount is returned as-is by getCount() and is not checked against the pages getItem() can build.
     */
    public TabPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TabFragments.newInstance(2);
            case 1:
                return TabFragments.newInstance(3);
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
