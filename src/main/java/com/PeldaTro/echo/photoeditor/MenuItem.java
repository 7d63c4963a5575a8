package com.PeldaTro.echo.photoeditor;

/**
 * One online background sub-category: its id, name and images.
 */
public class MenuItem {
	public final int id;
	public final String name;
	public final String image;
	public final String thumb;

	/**
	 * Values are kept as given; the online grid appends thumb to its base address.
	 */
	public MenuItem(int id, String name, String image, String thumb) {
		this.id = id;
		this.name = name;
		this.image = image;
		this.thumb = thumb;
	}
}
