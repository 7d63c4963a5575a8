/*
 * Adapts two parallel arrays to bg_item rows, so position i shows drawables[i] with labels[i]. A
 * tap on a row goes to an optional listener with the row's current adapter position. The nested
 * ViewHolder, which finds the picture and name views once, is reused by the category and online
 * adapters.
 */
package com.PeldaTro.echo.photoeditor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The offline wallpaper grid: one item per drawable, its picture with its label.
 */
public class offMainBgadapter extends RecyclerView.Adapter<offMainBgadapter.ViewHolder> {
	private final Context context;
	private final int[] drawables;
	private final String[] labels;
	/**
	 * While null, taps on rows do nothing.
	 */
	private OnRecyclerViewItemClickListener listener;

	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int position);
	}

	public offMainBgadapter(Context context, int[] drawables, String[] labels) {
		this.context = context;
		this.drawables = drawables;
		this.labels = labels;
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	/** The drawable of the wallpaper at position. */
	public int getItem(int position) {
		// No check is made here; a position outside drawables throws
		// ArrayIndexOutOfBoundsException.
		return drawables[position];
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bg_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		// The labels array must be at least as long as drawables, since both use the same
		// position.
		holder.image.setImageResource(drawables[position]);
		holder.name.setText(labels[position]);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// getAdapterPosition gives the row's index at tap time, not at bind time, so
					// rows shifted since binding report correctly. It returns -1 (NO_POSITION) if
					// the row has been removed.
					listener.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// The count comes from drawables alone.
		return drawables.length;
	}

	/**
	 * A picture with its name; the category and online grids use it too.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public final ImageView image;
		public final TextView name;

		public ViewHolder(View itemView) {
			super(itemView);
			// Views are found once per holder, so each bind skips the lookups.
			image = (ImageView) itemView.findViewById(R.id.bg_image);
			name = (TextView) itemView.findViewById(R.id.bg_name);
		}
	}
}
