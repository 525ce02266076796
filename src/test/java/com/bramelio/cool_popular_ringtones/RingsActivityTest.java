/*
 * Checks the ringtone list screen: the row count and title order before any ad loads, the banner's
 * placement, and the rebuilt list with an ad row after every ten titles. It also checks that Back
 * and Up open the launcher screen and finish this one.
 */
package com.bramelio.cool_popular_ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.appsstudioamazing.CoolPopular.Ringtoneslatest.R;

import com.facebook.ads.AdError;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class RingsActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity that is only
     * created.
     */
    RingsActivity activity = Robolectric.buildActivity(RingsActivity.class).create().get();

    /**
     * Builds and binds a detached holder for the position. It returns the ad title for ad rows
     * and, for title rows, the row's own text.
     */
    String row(int position) {
        RecyclerView.Adapter adapter = activity.rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        TextView ad = holder.itemView.findViewById(R.id.ad_title);
        return (ad != null ? ad : (TextView) holder.itemView).getText().toString();
    }

    @Test
    public void listShowsTheTitlesInOrderBeforeAnyAd() {
        // With no ads loaded there is one row per title.
        assertEquals(190, activity.rv.getAdapter().getItemCount());
        assertEquals("Cool Popular Ringtone 1", row(0));
        assertEquals("Cool Popular Ringtone 147", row(155));
        assertEquals("Cool Popular Ringtone 189", row(189));
        assertEquals(1, activity.rv.getItemDecorationCount());
    }

    @Test
    public void bannerAdIsInItsContainer() {
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerAdContainer)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void loadedNativeAdsRebuildTheListWithAdRows() {
        RecyclerView.Adapter first = activity.rv.getAdapter();
        // An ad error must leave the current adapter in place.
        activity.onAdError(new AdError());
        assertSame(first, activity.rv.getAdapter());

        // Delivers the posted ad load, which replaces the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, activity.rv.getAdapter());
        // 190 titles plus 190 / 10 = 19 ad rows gives 209.
        assertEquals(209, activity.rv.getAdapter().getItemCount());
        assertEquals("Cool Popular Ringtone 10", row(9));
        assertEquals("Ad 1", row(10));
        assertEquals("Cool Popular Ringtone 11", row(11));
        assertEquals("Cool Popular Ringtone 189", row(207));
        // 208 % 11 == 10, so the last row is the second ad.
        assertEquals("Ad 2", row(208));
    }

    @Test
    public void backAndUpOpenStartAndFinishOtherItemsDoNot() {
        // An unknown menu id is not handled and must not finish the activity.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(12345)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertOpensStart(activity);

        // A second activity is used because the first is already finishing.
        RingsActivity back = Robolectric.buildActivity(RingsActivity.class).create().get();
        back.onBackPressed();
        assertOpensStart(back);
    }

    static void assertOpensStart(RingsActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each activity is checked once.
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
