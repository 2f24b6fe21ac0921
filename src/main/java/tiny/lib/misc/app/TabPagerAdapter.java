/*
 * A fragment pager adapter that keeps its pages in an ordered list and listens to its own
 * ViewPager. Fragments are created from their class when added and appended in order. The pager is
 * then notified, so page count and items follow the list index. Scroll and selection events go to
 * the header, when there is one, and then to an optional extra page listener. Header clicks move
 * the pager to the chosen page.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import tiny.lib.misc.app.view.PageHeader;
import tiny.lib.misc.app.view.PageHeaderListener;

/**
 * Adapter for tabs & view pager implementations
 */
public final class TabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, PageHeaderListener {
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Context context;
    private ViewPager viewPager;
    private PageHeader header;
    private ViewPager.OnPageChangeListener pageListener;
	
    public TabPagerAdapter(FragmentActivity activity, ViewPager pager) {
        super(activity.getSupportFragmentManager());
        
        viewPager = pager;
        header = null;

        if(header != null){
        	header.setOnHeaderClickListener(this);
        }

        context = activity;
        
        // Makes this adapter the pager's page change listener, so scroll and selection events
        // arrive here first.
        pager.setOnPageChangeListener(this);
    }

    public final Fragment addFragment(Class<? extends Fragment> fragmentClass, String title) {
        // Created with a null arguments bundle, so the new fragment has no arguments set.
        Fragment fragment = Fragment.instantiate(context, fragmentClass.getName(), null);
        fragments.add(fragment);

        if(header != null && title != null){
        	header.addTitle(title);
        }

        // Must come after the list add so the pager reads the new count from getCount.
        notifyDataSetChanged();        
        return fragment;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Position is an index into fragments; an out-of-range position throws from ArrayList.get.
        return fragments.get(position);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    	
    	if(header != null){
    		header.setScrollOffset(position, offset);
    	}
    	
    	if(pageListener != null){
    		pageListener.onPageScrolled(position, offset, offsetPixels);
    	}
    }

    @Override
    public final void onPageSelected(int position) {
    	
    	if(header != null){
    		header.setDisplayedPage(position);
    	}
    	
    	if(pageListener != null){
    		pageListener.onPageSelected(position);
    	}
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    	
    	if(pageListener != null){
    		pageListener.onPageScrollStateChanged(position);
    	}
    }
    @Override
    public final void setCurrentPage(int currentPage) {
    	viewPager.setCurrentItem(currentPage);
    }
}
