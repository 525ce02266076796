/*
 * Checks through Robolectric that tapping a title row plays its own ringtone. It also checks that
 * tapping another row releases the previous player and that Back stops playback and clears the
 * shared player.
 */
package com.bramelio.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import ch.appsstudioamazing.CoolPopular.Ringtoneslatest.R;

import com.bramelio.cool_popular_ringtones.RingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class NativeAdRecyclerAdapterTest {
    @Test
    public void tappingATitlePlaysItsRingtoneAndBackStopsIt() {
        // Gives every data source a 500 ms duration, so MediaPlayer.create succeeds under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        RingsActivity activity = Robolectric.setupActivity(RingsActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Runs the ad load posted to the main looper, so the list is rebuilt with ad rows before
        // any tap.
        shadowOf(Looper.getMainLooper()).idle();

        // With ads present, position 11 maps to title index 10, which plays ringtone11.
        tap(rv, 11);
        MediaPlayer second = NativeAdRecyclerAdapter.player;
        assertEquals(R.raw.ringtone11, shadowOf(second).getSourceResId());
        tap(rv, 0);
        // END means the earlier player was released, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        MediaPlayer first = NativeAdRecyclerAdapter.player;
        assertEquals(R.raw.ringtone1, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());

        activity.onBackPressed();
        assertNull(NativeAdRecyclerAdapter.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        NativeAdRecyclerAdapter.stopPlayer(); // harmless when nothing plays
    }

    private static void tap(RecyclerView rv, int position) {
        // Scrolling and then idling lays out the row. Otherwise findViewHolderForAdapterPosition
        // could return null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
