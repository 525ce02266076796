/*
 * Shows a list of titles where, once ads are loaded, every eleventh row is a native ad. Tapping a
 * title plays a matching raw audio resource through one player shared by all instances. Row
 * position maps to title index by subtracting the ad rows before it. The row count and the row
 * type use the same spacing, so the three always agree. stopPlayer ends playback and is safe to
 * call repeatedly.
 */
package com.bramelio.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.appsstudioamazing.CoolPopular.Ringtoneslatest.R;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

/**
 * One row per title, in the list's order. When built with adsLoaded true, a native ad row follows
 * every tenth title. Tapping a title plays the raw resource ringtone(index + 1).
 */
public class NativeAdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Ads repeat in blocks of AD_EVERY + 1 rows: ten titles, then one ad.
     */
    private static final int AD_EVERY = 10;
    private static final int TITLE_ROW = 0;
    private static final int AD_ROW = 1;
    /**
     * One player for all adapters, so a new adapter can stop what an old one started.
     */
    static MediaPlayer player;
    private Activity activity;
    private Context context;
    private ArrayList<String> arrayList;
    private NativeAdsManager mNativeAdsManager;
    private Boolean adsLoaded;

    public NativeAdRecyclerAdapter(Activity activity, Context context, ArrayList<String> arrayList, NativeAdsManager mNativeAdsManager, Boolean adsLoaded) {
        this.activity = activity;
        this.context = context;
        this.arrayList = arrayList;
        this.mNativeAdsManager = mNativeAdsManager;
        this.adsLoaded = adsLoaded;
    }

    public static void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Subtracts the ad rows that come before the position. For example, position 11 gives 11 -
     * 11/11 = 10, and position 207 gives 207 - 18 = 189. Ad positions themselves are never passed
     * in.
     */
    private int titleIndex(int position) {
        return adsLoaded ? position - position / (AD_EVERY + 1) : position;
    }

    @Override
    public int getItemCount() {
        // Adds one ad for each full ten titles, with no ad after a partial block. For example, 190
        // titles give 209 rows and 25 titles give 27 rows.
        return adsLoaded ? arrayList.size() + arrayList.size() / AD_EVERY : arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 10 gives 10 % 11 = 10, so it is an ad row. Position 208 gives 208 % 11 = 10, so
        // it is also an ad row.
        return adsLoaded && position % (AD_EVERY + 1) == AD_EVERY ? AD_ROW : TITLE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == AD_ROW) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.native_ad_row, parent, false)) {
            };
        }
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.ringtone_row, parent, false)) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than at creation, because recycled
                // holders move between rows.
                play(titleIndex(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == AD_ROW) {
            // Each bind takes the manager's next ad, so which ad a row shows depends on the order
            // of binds, not on its position.
            NativeAd nativeAd = mNativeAdsManager.nextNativeAd();
            ((TextView) holder.itemView.findViewById(R.id.ad_title)).setText(nativeAd.getAdTitle());
            ((TextView) holder.itemView.findViewById(R.id.ad_body)).setText(nativeAd.getAdBody());
            ((TextView) holder.itemView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        } else {
            ((TextView) holder.itemView).setText(arrayList.get(titleIndex(position)));
        }
    }

    private void play(int index) {
        // Releases any earlier player first, so only one ringtone plays at a time.
        stopPlayer();
        // Index 0 looks up "ringtone1", so resources are numbered from one. An unknown name yields
        // id 0.
        int id = context.getResources().getIdentifier("ringtone" + (index + 1), "raw", context.getPackageName());
        player = MediaPlayer.create(context, id);
        // MediaPlayer.create returns null when the resource cannot be opened.
        if (player != null) {
            player.start();
        }
    }
}
