package com.PeldaTro.echo.photoeditor;

/**
 * One online wallpaper: its id, name, image and thumb file names.
 */
public class Movie extends MenuItem {
	/**
	 * Adds nothing to MenuItem; the online grid fetches thumbs only for this class.
	 */
	public Movie(int id, String name, String image, String thumb) {
		super(id, name, image, thumb);
	}
}
