package com.PeldaTro.echo.photoeditor;

/**
 * One offline background category: its index, name, picture and number.
 */
public class newitem {
	public final int id;
	public final String name;
	public final int image;
	public final int num;

	/**
	 * image is a drawable resource id, set straight into the category's picture.
	 */
	public newitem(int id, String name, int image, int num) {
		this.id = id;
		this.name = name;
		this.image = image;
		this.num = num;
	}
}
