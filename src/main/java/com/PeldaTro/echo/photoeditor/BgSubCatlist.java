package com.PeldaTro.echo.photoeditor;

/**
 * An element of the editor's background sub-category list.
 */
public class BgSubCatlist {
}
