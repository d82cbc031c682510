/*
 * Holds process-wide public static fields that other classes read and write directly, with no
 * accessors or locking, next to fixed request codes and key strings; the mutable values live only
 * as long as the app process and restart from these initializers.
 */
package com.selnelix.beautifullovepictureframes.view;

import android.graphics.Color;

public class Constants {
    public static String Category = null;
    public static int color = Color.WHITE;
    public static String path = "";
    public static int selection = 0;
    public static int transition = 1;
    public static int styleposition = 0;
    public static String name;

    public static String xyz;
    public static int pos;

    /**
     * The two request codes must stay distinct so a returned result can be matched to its request.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;

    public static final String EXTRA_KEY_IMAGE_SOURCE = "e1";
    public static final String EXTRA_KEY_EFFECT = "e2";


    /**
     * Each key must stay unique among keys stored in the same container.
     */
    public static final String KEY_BITMAP = "a1";
    public static final String KEY_URL = "a2";
    public static final String KEY_EFFECTS_LIST = "a3";
    public static final String KEY_SOURCE_ID = "a5";

    /**
     * These size fields have no initializer, so each is 0 until some code assigns it.
     */
    public static int horig;
    public static int worig;

    public static int hcanv;
    public static int wcanv;

    public static int hmask;
    public static int wmask;

    public static int hfram;
    public static int wfram;

    public static int himag_id;
    public static int wimag_id;

    public static int hres;
    public static int wres;
}
