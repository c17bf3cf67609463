/*
 * Supplies a ViewPager with pages and upper-cased tab titles taken from the title array passed in,
 * so the page count is that array's length. Position 0 builds an OtherTopUpFragment whose argument
 * bundle carries the bankId and title given at construction.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BankPagerAdapter extends FragmentPagerAdapter {

	public String[] tabTitles;
	public int bankId;
	public String title;

	public BankPagerAdapter(FragmentManager fm, String[] tabTitles,int bankId, String title) {
        super(fm);
		this.tabTitles = new String[tabTitles.length];
		this.bankId = bankId;
		this.title = title;
		this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the array, and each title is upper-cased for display.
        return tabTitles[position % tabTitles.length].toUpperCase();
    }

    @Override
    public Fragment getItem(int position) {
		Fragment mFragment = null;
		switch (position) {
			case 0:
				mFragment = new OtherTopUpFragment();

				Bundle args = new Bundle();
				// The keys "bank" and "title" are what the created fragment receives as its
				// arguments, so they must match the names it reads.
				args.putInt("bank", bankId);
				args.putString("title", title);
				mFragment.setArguments(args);
				break;
		}
		return mFragment;
    }
}
