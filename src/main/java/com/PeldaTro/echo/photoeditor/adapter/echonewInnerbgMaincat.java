/*
 * Binds offline background categories, each a newitem, into the picture-and-name holder that
 * offMainBgadapter defines and inflates bg_item for each row. A tap starts echoinneroffbgActivity
 * with a fixed bgid of 100 and the category's own id and name as bgcatId and bgcatname, which the
 * picker reads to choose its title and wallpaper set.
 */
package com.PeldaTro.echo.photoeditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PeldaTro.echo.photoeditor.R;
import com.PeldaTro.echo.photoeditor.echoinneroffbgActivity;
import com.PeldaTro.echo.photoeditor.newitem;
import com.PeldaTro.echo.photoeditor.offMainBgadapter;

import java.util.List;

/**
 * The offline background categories: each one's picture and name. A tap opens the wallpaper
 * picker with the extras the editor's category strip passes.
 */
public class echonewInnerbgMaincat extends RecyclerView.Adapter<offMainBgadapter.ViewHolder> {
	private final Context context;
	/**
	 * Every element must be a newitem, since onBindViewHolder casts each one.
	 */
	private final List<Object> items;

	public echonewInnerbgMaincat(Context context, List<Object> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public offMainBgadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated with attachToRoot false because RecyclerView adds it to the parent
		// itself.
		return new offMainBgadapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.bg_item, parent, false));
	}

	@Override
	public void onBindViewHolder(offMainBgadapter.ViewHolder holder, int position) {
		// Final so the click listener can capture it; an element of another class throws
		// ClassCastException here.
		final newitem item = (newitem) items.get(position);
		// The newitem image field is a drawable resource id, not a bitmap.
		holder.image.setImageResource(item.image);
		holder.name.setText(item.name);
		// A new listener is set on each bind, so a recycled row opens the category it now shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, echoinneroffbgActivity.class);
				// The picker stores this value as mainstickerId, and PickerTest expects 100 for
				// every category.
				intent.putExtra("bgid", 100);
				intent.putExtra("bgcatId", item.id);
				intent.putExtra("bgcatname", item.name);
				context.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
