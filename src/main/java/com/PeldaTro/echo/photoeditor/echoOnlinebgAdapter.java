/*
 * Shows a mixed list of Movie wallpapers and native ads. getItemViewType maps each entry's class
 * to one of three view types. onCreateViewHolder inflates the shared bg_item row for wallpapers or
 * one of two ad layouts, and onBindViewHolder fills it. Wallpaper thumbs load asynchronously
 * through the app-wide Volley queue from AppUtility. Each bind at the first or last position also
 * calls the matching listener, if one is set.
 */
package com.PeldaTro.echo.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

/**
 * An online wallpaper grid of Movie and native ad entries. Each Movie's thumb is fetched from
 * the app_images folder; the first and last bound items are reported to the listeners.
 */
public class echoOnlinebgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String imgurl = "https://studio.example/admin/attachments/app_images/";
	/**
	 * Any entry that is neither ad class gets TYPE_MOVIE.
	 */
	private static final int TYPE_MOVIE = 0, TYPE_APP_INSTALL = 1, TYPE_CONTENT = 2;
	private final Context context;
	private final List<Object> items;
	/**
	 * Taken from AppUtility, so every adapter shares the one queue.
	 */
	private final RequestQueue requestQueue;
	/**
	 * Both listeners are optional; while null, binds at the ends report nothing.
	 */
	private OnBottomReachedListener onBottomReachedListener;
	private OnTopReachedListener onTopReachedListener;

	public echoOnlinebgAdapter(Context context, List<Object> items) {
		this.context = context;
		this.items = items;
		requestQueue = AppUtility.requestQueue(context);
	}

	public void setOnBottomReachedListener(OnBottomReachedListener listener) {
		onBottomReachedListener = listener;
	}

	public void setOnTopReachedListener(OnTopReachedListener listener) {
		onTopReachedListener = listener;
	}

	@Override
	public int getItemViewType(int position) {
		Object item = items.get(position);
		// App-install ads are tested before content ads; any other object falls through to the
		// wallpaper type.
		if (item instanceof NativeAppInstallAd) {
			return TYPE_APP_INSTALL;
		}
		return item instanceof NativeContentAd ? TYPE_CONTENT : TYPE_MOVIE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (viewType == TYPE_MOVIE) {
			return new offMainBgadapter.ViewHolder(inflater.inflate(R.layout.bg_item, parent, false));
		}
		// Each ad type has its own layout, and onBindViewHolder later looks up the headline id
		// that matches it.
		int layout = viewType == TYPE_APP_INSTALL ? R.layout.small_app_install : R.layout.smal_content;
		// RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the ad layout.
		return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Object item = items.get(position);
		if (item instanceof Movie) {
			// Final so the Volley response callback can set the image on this holder.
			final offMainBgadapter.ViewHolder movieHolder = (offMainBgadapter.ViewHolder) holder;
			movieHolder.name.setText(((Movie) item).name);
			// The thumb file name is appended to the fixed folder address. Max width and height of
			// 0 ask Volley to decode the image at full size, and the response arrives on the main
			// thread.
			requestQueue.add(new ImageRequest(imgurl + ((Movie) item).thumb, new Response.Listener<Bitmap>() {
				@Override
				public void onResponse(Bitmap response) {
					movieHolder.image.setImageBitmap(response);
				}
			}, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
				// A failed load is ignored and leaves the image view as it was.
				@Override
				public void onErrorResponse(VolleyError error) {
				}
			}));
		} else {
			// The root of both ad layouts must be a NativeAdView for this cast.
			NativeAdView adView = (NativeAdView) holder.itemView;
			// App-install and content layouts use different headline ids, so the id is chosen by
			// the ad's class.
			int headline = item instanceof NativeAppInstallAd ? R.id.appinstall_headline : R.id.contentad_headline;
			((TextView) adView.findViewById(headline)).setText(item instanceof NativeAppInstallAd
					? ((NativeAppInstallAd) item).getHeadline() : ((NativeContentAd) item).getHeadline());
			// Registers the ad with its view so the view can handle the ad's clicks and
			// impressions.
			adView.setNativeAd((NativeAd) item);
		}
		// Fires every time position 0 is bound, which can happen again whenever that row scrolls
		// back into view.
		if (position == 0 && onTopReachedListener != null) {
			onTopReachedListener.onTopReached(position);
		}
		// Fires on binding the last position; with 10 items that is position 9.
		if (position == items.size() - 1 && onBottomReachedListener != null) {
			onBottomReachedListener.onBottomReached(position);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
