package app.home;

import androidx.fragment.app.D_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.w_2;

import app.tabs.TabFragments;

public class TabPagerAdapter extends D_2 {

    int pageCount;

    /**
     * pageCount is returned as-is by c() and is not checked against the pages p() can build.
     */
    public TabPagerAdapter(w_2 fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment p(int position) {
        switch (position) {
            case 0:
                return TabFragments.newInstance(2);
            case 1:
                return TabFragments.newInstance(3);
        }
        return null;
    }

    @Override
    public int c() {
        return pageCount;
    }

}
