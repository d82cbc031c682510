/*
 * Application subclass that keeps bitmaps for the whole process: three instance bitmaps reached
 * through getters and setters on the single Application object, plus static lists, bitmaps and
 * flags shared directly.
 */
package com.selnelix.beautifullovepictureframes.view;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.List;

public class Global extends Application {
	Bitmap image,bitmap_forground,bitmap_background;
	public static boolean download = false;
	/**
	 * The lists start null rather than empty, so readers must check for null before iterating.
	 */
	public static List<Bitmap> pip1bitmap =null;
	public static List<Bitmap> pip2bitmap =null;
	public static Bitmap pip2bitmap2=null;
	public static Bitmap pip1bitmap1=null;
	public static boolean isAdVisible = true;
	public Bitmap getbitmap_background() {
		return bitmap_background;
	}
	public void setbitmap_background(Bitmap image) {
		this.bitmap_background = image;
	}
	public Bitmap getImage() {
		return image;
	}
	public void setImage(Bitmap image) {
		this.image = image;
	}
	public Bitmap getBitmap_forground() {
		return bitmap_forground;
	}
	public void setBitmap_forground(Bitmap bitmap_forground) {
		this.bitmap_forground = bitmap_forground;
	}
}
