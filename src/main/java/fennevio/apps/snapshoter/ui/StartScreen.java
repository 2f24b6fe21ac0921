/*
 * Main screen hosting a start fragment and a gallery fragment. With a ViewPager in the layout they
 * become two swipeable pages; without one they fill two fixed containers. Action-bar menu clicks
 * come back through onClick for the help and rate actions. In pager mode a swipe hint may appear
 * over the first page.
 */
package fennevio.apps.snapshoter.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.MenuItem;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.utils.AppPreferences;

import tiny.lib.misc.app.ExFragmentActivity;
import tiny.lib.misc.app.TabPagerAdapter;
import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.ui.widget.TooltipPlacement;
import tiny.lib.ui.widget.TooltipView;

import unnamed.ActionClickListener;
import unnamed.FieldOption;
import unnamed.TypeConfig;

@TypeConfig("R.layout.start_screen")
public class StartScreen
    extends ExFragmentActivity
    implements ActionClickListener
{
    @FieldOption("R.id.tooltip_frame")
    TooltipView tooltipView;

    @FieldOption("R.id.viewPager")
    ViewPager viewPager;

    /**
     * Stays null in the layout without a pager.
     */
    TabPagerAdapter pagerAdapter;

    private boolean tooltipShown = false;

    @Override
    public void onClick(MenuItem item) {
        // Help opens HelpActivity with this class, rate opens the store page for a fixed package,
        // and other ids are ignored.
        final int id = item.getItemId();

        if (id == R.id.btn_help) {
            startActivity(HelpActivity.createIntent(StartScreen.class));
        } else if (id == R.id.btn_rate) {
            IntentUtils.openMarketDetails("fennevio.apps.screen.demo");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate, which provides actionBar.
        actionBar.setMenu(R.menu.help);
        actionBar.setOnActionClickListener(this);

        // check if has ViewPager:
        if (viewPager != null) {
            pagerAdapter = new TabPagerAdapter(this, viewPager);
            // Insertion order sets page order: the start fragment is page 0 and the gallery is
            // page 1, both with empty titles.
            pagerAdapter.addFragment(StartScreenFragment.class, "");
            pagerAdapter.addFragment(GalleryFragment.class, "");

            viewPager.setAdapter(pagerAdapter);
            // The swipe tooltip shows only on the first page, on the first three starts, and once per
            // activity instance; it hides itself after 10000 ms.
            if (viewPager.getCurrentItem() == 0 && !AppPreferences.isSwipeTooltipExhausted() && !tooltipShown) {
                tooltipView.setAutoHideTime(10000);
                tooltipView.addTooltip(
                        new SpannableString(getString(R.string.tooltip_swipe_left)), tooltipView, TooltipPlacement.DownFloating);
                tooltipShown = true;
            }

        } else { // else has Fragments:
            // On a fresh start the gallery container is empty, so the gallery fragment is added
            // there.
            if (getSupportFragmentManager().findFragmentById(R.id.start_fragment) == null
                    && getSupportFragmentManager().findFragmentById(R.id.gallery_fragment) == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.start_fragment, new StartScreenFragment())
                        .add(R.id.gallery_fragment, new GalleryFragment()).commit();
            } else { // fragments already exist
                // After recreation the fragment manager already holds fragments, so both
                // containers are replaced with new instances instead of stacking a second gallery.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.start_fragment, new StartScreenFragment())
                        .replace(R.id.gallery_fragment, new GalleryFragment()).commit();
            }

        }

    }

}
