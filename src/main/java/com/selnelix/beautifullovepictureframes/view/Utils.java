/*
 * Shared static editing state plus fifteen helpers, each loading one bundled font from the app's
 * assets by a fixed path under font/.
 */
package com.selnelix.beautifullovepictureframes.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

public class Utils {
    /**
     * Starts at -1, below any valid list index, until some code assigns it.
     */
    public static int filterIndex = -1;
    /**
     * Both bitmaps start null and are shared by every class that reads them.
     */
    public static Bitmap tempbitmap, rotbitmap;
    public static String Edit_Folder_name = "Valentine Day Photo Frame";
    public static String APP_URL = "https://play.google.com/store/apps/developer?id=SampleDeveloper";

    /**
     * Each call builds a new Typeface through Typeface.createFromAsset with no caching, so calling
     * it repeatedly reads the asset again each time; if the file is missing from the assets,
     * createFromAsset throws a RuntimeException instead of returning null.
     */
    public static Typeface GetCircleOfLove (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font1.ttf");
    }

    /**
     * Same pattern as above: the method name only labels the font, and the number in the path
     * selects the file, so renaming an asset means changing just this string.
     */
    public static Typeface GetEvelynsHeart (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font2.ttf");
    }

    public static Typeface GetFilxGirl (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font3.ttf");
    }

    public static Typeface GetHeartsNormal (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font4.ttf");
    }

    public static Typeface GetHeather (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font5.ttf");
    }

    public static Typeface GetJeanSunHoBold (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font6.ttf");
    }

    public static Typeface GetKissMeQuick (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font7.ttf");
    }

    public static Typeface GetLoveLetters (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font8.ttf");
    }

    public static Typeface GetPiny (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font9.ttf");
    }

    public static Typeface GetWordSoftLove (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font10.ttf");
    }

    public static Typeface GetQueenLeela (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font11.ttf");
    }

    public static Typeface GetRomentic (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font12.ttf");
    }

    public static Typeface GetTimes (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font13.ttf");
    }

    public static Typeface GetValentine (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font14.ttf");
    }

    /**
     * Last of the fifteen getters, which map one-to-one to font1.ttf through font15.ttf.
     */
    public static Typeface GetVanessasValentine (Context _context) {
        return Typeface.createFromAsset(_context.getAssets(),  "font/font15.ttf");
    }

}
