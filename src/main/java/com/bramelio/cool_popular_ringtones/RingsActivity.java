/*
 * Shows a scrolling list of ringtone titles with a banner ad at the bottom and native ads mixed
 * into the list. onCreate starts the banner and the native ad load, then getRingtones builds the
 * list at once with adsLoaded false. When the native ads arrive, onAdsLoaded rebuilds the same
 * list with adsLoaded true and a new adapter. Both build paths refill the shared arrayList from
 * title and hand it to NativeAdRecyclerAdapter. Leaving the screen, by back key or the toolbar
 * home button, stops the adapter's player and returns to StartActivity.
 */
package com.bramelio.cool_popular_ringtones;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import ch.appsstudioamazing.CoolPopular.Ringtoneslatest.R;

import com.bramelio.adapter.NativeAdRecyclerAdapter;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.Arrays;

public class RingsActivity extends AppCompatActivity implements NativeAdsManager.Listener {
    RecyclerView rv;
    /**
     * Backing list handed to every adapter this activity creates; each build clears it and refills
     * it from title, so repeated builds never stack duplicate rows.
     */
    ArrayList<String> arrayList = new ArrayList<String>();
    private RelativeLayout bannerAdContainer;
    @Nullable
    private AdView bannerAdView;
    /**
     * Passed to the adapter at construction; it is false for the first build in onCreate and set
     * to true in onAdsLoaded, and nothing here sets it back.
     */
    Boolean adsLoaded=false;
    private NativeAdsManager mNativeAdsManager;
    /**
     * Row labels in display order; the list shows exactly these entries, one row each.
     */
    private String[] title = new String[]{"Cool Popular Ringtone 1", "Cool Popular Ringtone 2", "Cool Popular Ringtone 3", "Cool Popular Ringtone 4",
            "Cool Popular Ringtone 5", "Cool Popular Ringtone 6", "Cool Popular Ringtone 7", "Cool Popular Ringtone 8","Cool Popular Ringtone 9",
            "Cool Popular Ringtone 10","Cool Popular Ringtone 11","Cool Popular Ringtone 12","Cool Popular Ringtone 13","Cool Popular Ringtone 14","Cool Popular Ringtone 15",
            "Cool Popular Ringtone 16","Cool Popular Ringtone 17","Cool Popular Ringtone 18","Cool Popular Ringtone 19","Cool Popular Ringtone 20","Cool Popular Ringtone 21",
            "Cool Popular Ringtone 22","Cool Popular Ringtone 23","Cool Popular Ringtone 24","Cool Popular Ringtone 25","Cool Popular Ringtone 26","Cool Popular Ringtone 27",
            "Cool Popular Ringtone 28","Cool Popular Ringtone 29","Cool Popular Ringtone 30","Cool Popular Ringtone 31","Cool Popular Ringtone 32","Cool Popular Ringtone 33",
            "Cool Popular Ringtone 34","Cool Popular Ringtone 35","Cool Popular Ringtone 36","Cool Popular Ringtone 37","Cool Popular Ringtone 38","Cool Popular Ringtone 39",
            "Cool Popular Ringtone 40","Cool Popular Ringtone 41","Cool Popular Ringtone 42","Cool Popular Ringtone 43","Cool Popular Ringtone 44","Cool Popular Ringtone 45",
            "Cool Popular Ringtone 46","Cool Popular Ringtone 47","Cool Popular Ringtone 48","Cool Popular Ringtone 49","Cool Popular Ringtone 50","Cool Popular Ringtone 51",
            "Cool Popular Ringtone 52","Cool Popular Ringtone 53","Cool Popular Ringtone 54","Cool Popular Ringtone 55","Cool Popular Ringtone 56","Cool Popular Ringtone 57",
            "Cool Popular Ringtone 58","Cool Popular Ringtone 59","Cool Popular Ringtone 60","Cool Popular Ringtone 61","Cool Popular Ringtone 62","Cool Popular Ringtone 63",
            "Cool Popular Ringtone 64","Cool Popular Ringtone 65","Cool Popular Ringtone 66","Cool Popular Ringtone 67","Cool Popular Ringtone 68","Cool Popular Ringtone 69",
            "Cool Popular Ringtone 70","Cool Popular Ringtone 71","Cool Popular Ringtone 72","Cool Popular Ringtone 73","Cool Popular Ringtone 74","Cool Popular Ringtone 75",
            "Cool Popular Ringtone 76","Cool Popular Ringtone 77","Cool Popular Ringtone 78","Cool Popular Ringtone 79","Cool Popular Ringtone 80","Cool Popular Ringtone 81",
            "Cool Popular Ringtone 82","Cool Popular Ringtone 83","Cool Popular Ringtone 84","Cool Popular Ringtone 85","Cool Popular Ringtone 86","Cool Popular Ringtone 87",
            "Cool Popular Ringtone 88","Cool Popular Ringtone 89","Cool Popular Ringtone 90","Cool Popular Ringtone 91","Cool Popular Ringtone 92","Cool Popular Ringtone 93",
            "Cool Popular Ringtone 94","Cool Popular Ringtone 95","Cool Popular Ringtone 96","Cool Popular Ringtone 97","Cool Popular Ringtone 98","Cool Popular Ringtone 99",
            "Cool Popular Ringtone 100","Cool Popular Ringtone 101","Cool Popular Ringtone 102","Cool Popular Ringtone 103","Cool Popular Ringtone 104","Cool Popular Ringtone 105",
            "Cool Popular Ringtone 106","Cool Popular Ringtone 107","Cool Popular Ringtone 108","Cool Popular Ringtone 109","Cool Popular Ringtone 110","Cool Popular Ringtone 111",
            "Cool Popular Ringtone 112","Cool Popular Ringtone 113","Cool Popular Ringtone 114","Cool Popular Ringtone 115","Cool Popular Ringtone 116","Cool Popular Ringtone 117",
            "Cool Popular Ringtone 118","Cool Popular Ringtone 119","Cool Popular Ringtone 120","Cool Popular Ringtone 121","Cool Popular Ringtone 122","Cool Popular Ringtone 123",
            "Cool Popular Ringtone 124","Cool Popular Ringtone 125","Cool Popular Ringtone 126","Cool Popular Ringtone 127","Cool Popular Ringtone 128","Cool Popular Ringtone 129",
            "Cool Popular Ringtone 130","Cool Popular Ringtone 131","Cool Popular Ringtone 132","Cool Popular Ringtone 133","Cool Popular Ringtone 134","Cool Popular Ringtone 135",
            "Cool Popular Ringtone 136","Cool Popular Ringtone 137","Cool Popular Ringtone 138","Cool Popular Ringtone 139","Cool Popular Ringtone 140","Cool Popular Ringtone 141",
            "Cool Popular Ringtone 142","Cool Popular Ringtone 143","Cool Popular Ringtone 144","Cool Popular Ringtone 145","Cool Popular Ringtone 146","Cool Popular Ringtone 147",
            "Cool Popular Ringtone 148","Cool Popular Ringtone 149","Cool Popular Ringtone 150","Cool Popular Ringtone 151","Cool Popular Ringtone 152","Cool Popular Ringtone 153",
            "Cool Popular Ringtone 154","Cool Popular Ringtone 155","Cool Popular Ringtone 147","Cool Popular Ringtone 156","Cool Popular Ringtone 157","Cool Popular Ringtone 158",
            "Cool Popular Ringtone 159","Cool Popular Ringtone 160","Cool Popular Ringtone 161","Cool Popular Ringtone 162","Cool Popular Ringtone 163","Cool Popular Ringtone 164",
            "Cool Popular Ringtone 165","Cool Popular Ringtone 166","Cool Popular Ringtone 167","Cool Popular Ringtone 168","Cool Popular Ringtone 169","Cool Popular Ringtone 170","Cool Popular Ringtone 171","Cool Popular Ringtone 172",
            "Cool Popular Ringtone 173","Cool Popular Ringtone 174","Cool Popular Ringtone 175","Cool Popular Ringtone 176","Cool Popular Ringtone 177","Cool Popular Ringtone 178",
            "Cool Popular Ringtone 179","Cool Popular Ringtone 180","Cool Popular Ringtone 181","Cool Popular Ringtone 182","Cool Popular Ringtone 183","Cool Popular Ringtone 184",
            "Cool Popular Ringtone 185","Cool Popular Ringtone 186","Cool Popular Ringtone 187","Cool Popular Ringtone 188","Cool Popular Ringtone 189"};

    /**
     * Called by NativeAdsManager once the load started in onCreate finishes; it replaces the
     * ad-free list with one whose adapter is told ads are available.
     */
    @Override
    public void onAdsLoaded() {
        // Rebuilds only when the manager reports it really holds loaded ads; otherwise the first
        // list stays as it is.
        if (mNativeAdsManager.isLoaded()) {
            // Stops the adapter's shared player before the current adapter is swapped out, so
            // nothing started from the old rows keeps running.
            NativeAdRecyclerAdapter.stopPlayer();
            arrayList.clear();
            arrayList.addAll(Arrays.asList(title));
            adsLoaded=true;
            rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            DividerItemDecoration itemDecorator = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
            // Removes the divider that getRingtones added before adding a new one; without this
            // each rebuild would stack another divider. It relies on one decoration already being
            // present at index 0.
            rv.removeItemDecorationAt(0);
            rv.addItemDecoration(itemDecorator);
            // A new adapter is built because adsLoaded is only passed in through the constructor.
            NativeAdRecyclerAdapter customAdapter = new NativeAdRecyclerAdapter(this, getApplicationContext(), arrayList, mNativeAdsManager,adsLoaded);
            rv.setAdapter(customAdapter);
        }
    }

    /**
     * Load errors are ignored, so the list built by getRingtones stays on screen without native
     * ads.
     */
    @Override
    public void onAdError(AdError adError) {
    }



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rings_activity);

        // Any earlier banner is destroyed before a new one is made, so only one banner view is
        // ever kept in this field and in the container.
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
            this.bannerAdView = null;
        }
        // The placement id comes from the fb_banner string resource; the banner is a fixed
        // 50-height strip.
        this.bannerAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        this.bannerAdContainer.addView(this.bannerAdView);
        this.bannerAdView.loadAd();

        // Asks for up to 5 native ads under the fb_native placement; the adapter gets this manager
        // and places them in the list.
        this.mNativeAdsManager = new NativeAdsManager(getApplicationContext(), getString(R.string.fb_native), 5);
        this.mNativeAdsManager.loadAds();
        // Registers this activity so onAdsLoaded and onAdError receive the result of the load
        // started just above.
        this.mNativeAdsManager.setListener(this);

        // rv must be found before getRingtones runs, since that method sets its layout manager and
        // adapter.
        rv = findViewById(R.id.rv);

        // Shows the list at once without waiting for ads; adsLoaded is still false here.
        getRingtones();

    }


    /**
     * Builds the first list: fills arrayList, gives rv a vertical linear layout with one divider,
     * and attaches an adapter. onAdsLoaded later depends on this divider being present.
     */
    private void getRingtones() {


        arrayList.clear();
        arrayList.addAll(Arrays.asList(title));

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(itemDecorator);
        NativeAdRecyclerAdapter customAdapter = new NativeAdRecyclerAdapter(this, getApplicationContext(), arrayList, mNativeAdsManager,adsLoaded);
        rv.setAdapter(customAdapter);

    }


    /**
     * Does not call the default back handling; it goes through onBackClick so the player is
     * stopped and StartActivity is opened.
     */
    public void onBackPressed() {
        onBackClick();
    }

    /**
     * Shared exit path for the back key and the toolbar home button; it stops the player first so
     * playback does not go on after the activity closes.
     */
    public void onBackClick() {
        NativeAdRecyclerAdapter.stopPlayer();
        // Opens StartActivity explicitly instead of relying on the back stack, then finishes this
        // activity.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    /**
     * Only the toolbar home button is handled here; every other item goes to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackClick();
        return true;
    }


    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner created in onCreate.
        this.bannerAdView.destroy();
        // Clears the listener so a late ad callback cannot reach this destroyed activity and touch
        // its views.
        this.mNativeAdsManager.setListener(null);
        finish();
    }
}
