/*
 * Runs the photo-frame editing screen. The user's photo sits in a movable view above a base image
 * view, a frame image lies on top, and stickers, text and one of seventeen GPU filters can be
 * added before the composed layout is saved as a PNG. A picked or captured photo arrives in
 * onActivityResult. It is kept in the Global application object and as Base64 in shared
 * preferences, and then makeMaskImage or makeMaskImageGallery2 rebuilds the base bitmap.
 * makeMaskImage has to run first, because it records in Constants the sizes that
 * makeMaskImageGallery2 reads back. onClick switches between the frame, sticker and filter strips,
 * whose open or closed state is held in three Boolean flags.
 */
package com.selnelix.beautifullovepictureframes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.commit451.nativestackblur.NativeStackBlur;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selnelix.beautifullovepictureframes.Filter.IF1977Filter;
import com.selnelix.beautifullovepictureframes.Filter.IFAmaroFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFBrannanFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFEarlybirdFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFHefeFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFHudsonFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFInkwellFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFLomoFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFLordKelvinFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFNashvilleFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFRiseFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFSierraFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFSutroFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFToasterFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFValenciaFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFWaldenFilter;
import com.selnelix.beautifullovepictureframes.Filter.IFXprollFilter;
import com.selnelix.beautifullovepictureframes.Sticker.StickerClickListner;
import com.selnelix.beautifullovepictureframes.Sticker.StickerImageView;
import com.selnelix.beautifullovepictureframes.Sticker.StickerTextView;
import com.selnelix.beautifullovepictureframes.view.AddTextDialog;
import com.selnelix.beautifullovepictureframes.view.Constants;
import com.selnelix.beautifullovepictureframes.view.FileUtils;
import com.selnelix.beautifullovepictureframes.view.FrameAdapter;
import com.selnelix.beautifullovepictureframes.view.FrameModel;
import com.selnelix.beautifullovepictureframes.view.Global;
import com.selnelix.beautifullovepictureframes.view.HorizontalListView;
import com.selnelix.beautifullovepictureframes.view.MultiTouchListener;
import com.selnelix.beautifullovepictureframes.view.StickerAdapter;
import com.selnelix.beautifullovepictureframes.view.Utils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SelectedImageActivity extends AppCompatActivity implements StickerClickListner, View.OnClickListener {
    DisplayMetrics displayMetrics;
    /**
     * Set in onCreate to a ninth of the screen height and a fifth of its width. For example, a
     * 1080x1920 display gives 213 and 216. GalleryImageAdapter1 uses these as the size of each
     * thumbnail.
     */
    int heightmain;
    int widthmain;
    /**
     * Indexes maskImagesSimple and frameImagesSimple1 when a new photo rebuilds the mask in
     * onActivityResult. It starts at 0, which is also the pair onCreate uses.
     */
    int GallaryPosition;
    /**
     * Chooses the switch branch in onActivityResult. Only the value 1 has a branch, so any other
     * value leaves the mask as it was after a new photo.
     */
    int galSelected = 1;
    /**
     * Read from preferences in onCreate before that preference is overwritten with 1. It is part
     * of every stored-frame key that makeMaskImageGallery2 reads or removes.
     */
    int category;
    /**
     * Lists of stored frame entries, filled by getpip2 and getpip3 with the highest stored index
     * first. pip3 supplies the thumbnail URIs shown by GalleryImageAdapter1.
     */
    List<String> pip2;
    List<String> pip3;
    SharedPreferences mPref;
    ArrayList<FrameModel> frameList;
    int currentimg = 0;
    /**
     * Request codes that onActivityResult compares against to tell a gallery pick from a camera
     * capture.
     */
    protected static final int SELECT_FILE = 222;
    protected static final int REQUEST_CAMERA = 111;
    /**
     * imageview_id shows the bitmap built by makeMaskImage, mMovImage holds the user's photo and
     * is dragged by MultiTouchListener, and mFrameIv shows the chosen frame above them.
     */
    ImageView imageview_id, mMovImage,mFrameIv;
    /*to show frames layout.......*/
    private FrameAdapter frameAdapter;
    HorizontalListView grid_Frame;
    /**
     * Position in thumbName for the next filter thumbnail that responseListener adds. It is reset
     * to 0 by addFilters and when addThumbToHs2 finishes.
     */
    int thumbIndex;
    Bitmap effectsBitmap;
    /**
     * Parallel lists of the filter strip's entries. ivFilterEffect index 0 is the "Original" entry
     * from addDefaultThumb, and index n is the thumbnail of fList entry n-1.
     */
    ArrayList<FrameLayout> hsViewsFilterList = new ArrayList<>();
    ArrayList<LinearLayout> ivFilterEffect;


    private LinearLayout llText, llSticker;
    LinearLayout llGallery, llCamera, llFilter, llFrame;
    RelativeLayout mainlayout;
    /**
     * Each flag is true while its strip is closed, so the next tap on its toolbar button opens it.
     * Closing the frame or filter strip resets the other flags too.
     */
    private Boolean flagForSticker = true;
    private Boolean flagForTheme = true;
    private Boolean flagForFrame = true;
    /* to show stiker list.....*/
    private HorizontalListView grid_Sticker;
    private StickerAdapter stickerAdapter;
    ArrayList<Integer> stickerList;
    /**
     * Ids of every sticker and text view added to mainlayout. removeBorder walks this list to hide
     * their controls.
     */
    ArrayList<Integer> stickerviewId = new ArrayList<>();
    private StickerImageView sticker;
    private int text_id, view_id, stickerId;
    ImageView btnBack;
    HorizontalScrollView HsList;
    LinearLayout llHsList;
    Global mGlobal;
    /**
     * Bitmaps shared by makeMaskImage and makeMaskImageGallery2. Each call recycles the previous
     * result before building a new one, and mask and original are recycled before the method
     * returns.
     */
    Bitmap maskCopy;
    Bitmap frameCopy;
    Bitmap result;
    Bitmap mask;
    Bitmap original;
    InterstitialAd interstitialAds;
private DisplayImageOptions options;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    ImageLoaderConfiguration config;
    public static final int RESTORE_PREVIEW_BITMAP = 1;
    public final int RESTORE_SAVED_BITMAP = 0;
    /**
     * Radius passed to NativeStackBlur each time a mask is rebuilt.
     */
    int blurRadius = 25;
    GPUImage mGpuImage;
    /**
     * Mask resources indexed by GallaryPosition alongside frameImagesSimple1. Every entry is the
     * same blank drawable.
     */
    Integer[] maskImagesSimple = {R.drawable.blank, R.drawable.blank, R.drawable.blank, R.drawable.blank,
            R.drawable.blank, R.drawable.blank, R.drawable.blank, R.drawable.blank, R.drawable.blank,
            R.drawable.blank, R.drawable.blank, R.drawable.blank, R.drawable.blank, R.drawable.blank,
            R.drawable.blank};
    /**
     * Full-size frames. iconImagesSimple1 below holds their thumbnails in the same order, and its
     * length (18) is the boundary onActivityResult checks Constants.pos against.
     */
    Integer[] frameImagesSimple1 = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
            R.drawable.frame4, R.drawable.frame5, R.drawable.frame6,
            R.drawable.frame7, R.drawable.frame8, R.drawable.frame9,
            R.drawable.frame10, R.drawable.frame11, R.drawable.frame12,
            R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
            R.drawable.frame16, R.drawable.frame17, R.drawable.frame18
    };
    Integer[] iconImagesSimple1 = {R.drawable.sframe1, R.drawable.sframe2, R.drawable.sframe3,
            R.drawable.sframe4, R.drawable.sframe5, R.drawable.sframe6,
            R.drawable.sframe7, R.drawable.sframe8, R.drawable.sframe9,
            R.drawable.sframe10, R.drawable.sframe11, R.drawable.sframe12,
            R.drawable.sframe13, R.drawable.sframe14, R.drawable.sframe15,
            R.drawable.sframe16, R.drawable.sframe17, R.drawable.sframe18
    };
    GalleryImageAdapter1 galImageAdapter1;
    /**
     * Labels in the same order as the filters that addFilters puts into fList (17 of each).
     * responseListener labels thumbnails in the order their results arrive.
     */
    String[] thumbName = {"1977", "Amaro", "Brannan", "Earlybird", "Hefe", "Hudson", "Inkwell",
            "Lomo", "Lord Kelvin", "Nashville", "Rise", "Sierra", "Sutro", "Toaster", "Valencia", "Walden", "Xp roll"};

    /**
     * Filters applied by onclickFilterApply and rendered as thumbnails by addThumbToHs2. Its index
     * equals the ivFilterEffect index minus one.
     */
    List<GPUImageFilter> fList = new ArrayList<>();
    /**
     * When false, responseListener drops any thumbnail results that arrive.
     */
    boolean addEffectThumbsAsync = true;

    /**
     * Requests an interstitial ad tagged for child-directed treatment and shows it as soon as it
     * finishes loading. A failed load only reaches the super call, so the screen carries on
     * without an ad.
     */
    public void loadads() {
        interstitialAds = new InterstitialAd(getApplicationContext());
        interstitialAds.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        interstitialAds.loadAd(adRequest);
        interstitialAds.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
    }

    @Override
    public void onStickerClick(View view, int id) {
        Log.d("Sticke Clicked", "Id : " + view.getId() + " : " + id);
        //to display boder of selected stiker...
        removeBorder();
        if (view instanceof StickerImageView) {
            StickerImageView stickerView = (StickerImageView) view;
            stickerView.setControlItemsHidden(false);
            sticker = stickerView;
        }
        if (view instanceof StickerTextView) {
            StickerTextView stickerView = (StickerTextView) view;
            stickerView.setControlItemsHidden(false);
            sticker = null;
        }
    }

    /**
     * Reads the count from "Pip_size" plus category and collects the "pip3_" entries from the
     * highest index down to 0, so the newest comes first. With category 1 and size 2 it reads
     * "pip3_11" and then "pip3_10". A missing key adds null, and a count of 0 gives an empty list.
     * It also reassigns mPref.
     */
    public List<String> getpip3() {
        List<String> pi = new ArrayList<String>();
        mPref = getSharedPreferences("com.wisetoddler.loveudaddyphotoframe.prefs.default", MODE_PRIVATE);
        int category = mPref.getInt("category", 1);
        int size = mPref.getInt("Pip_size" + category, 0);
        Log.e("category", "" + category);


        for (int i = size - 1; i >= 0; i--) {
            pi.add(mPref.getString("pip3_" + category + i, null));
        }
        return pi;
    }


    /**
     * Same walk as getpip3, over the "pip2_" keys, sharing the same "Pip_size" count.
     */
    public List<String> getpip2() {
        List<String> pi = new ArrayList<String>();


        mPref = getSharedPreferences("com.wisetoddler.loveudaddyphotoframe.prefs.default", MODE_PRIVATE);
        int category = mPref.getInt("category", 1);

        int size = mPref.getInt("Pip_size" + category, 0);
        for (int i = size - 1; i >= 0; i--) {
            pi.add(mPref.getString("pip2_" + category + i, null));
        }
        return pi;
    }

    /**
     * Rebuilds the base bitmap from a bundled mask and frame resource. If Global has no foreground
     * yet, the photo is first restored from preferences. The result is a blank ARGB_8888 bitmap
     * the size of the mask, and it is shown in imageview_id. All sizes involved are stored in
     * Constants so that makeMaskImageGallery2 can build later bitmaps at the same size without
     * decoding the bundled mask again.
     */
    public void makeMaskImage(ImageView mImageView, int maskimg, int frame) {
        Bitmap z1 = BitmapFactory.decodeResource(getResources(), maskimg);
        Bitmap z2 = BitmapFactory.decodeResource(getResources(), frame);
        // Mutable copies are kept in maskCopy and frameCopy, and the decoded sources are recycled
        // right after copying.
        maskCopy = z1.copy(z1.getConfig(), true);
        frameCopy = z2.copy(z2.getConfig(), true);
        z1.recycle();
        z2.recycle();
        // On the first call result is still null, and the NullPointerException is caught and
        // printed, so nothing stops the rebuild.
        try {
            result.recycle();
            result = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mask = BitmapFactory.decodeResource(getResources(), maskimg);

        // Restores after the Global state has been lost. The "forground" preference becomes the
        // movable photo and Global's image, and the "background" preference becomes Global's
        // foreground, which is the bitmap blurred below.
        if (mGlobal.getBitmap_forground() == null) {
            Bitmap fg = getForgroundBitmap();
            Bitmap bg = getBackgroundBitmap();
            mMovImage.setImageBitmap(fg);
            mGlobal.setBitmap_forground(bg);
            mGlobal.setImage(fg);
        }
        result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        // The stack blur takes blurRadius (25) as its radius. The source is first scaled to the
        // mask's size, keeping its aspect ratio.
        original = NativeStackBlur.process(getResizedBitmap(mGlobal.getBitmap_forground(), mask.getHeight(), mask.getWidth()), blurRadius);
        // This canvas is only read for its dimensions further down.
        Canvas mCanvas = new Canvas(result);
        imageview_id.setImageBitmap(result);
        /////////for Auto fitting//////////////////////////
        Constants.hmask = mask.getHeight();
        Constants.wmask = mask.getWidth();
        Constants.horig = original.getHeight();
        Constants.worig = original.getWidth();
        Constants.hres = result.getHeight();
        Constants.wres = result.getWidth();
        Constants.hcanv = mCanvas.getHeight();
        Constants.wcanv = mCanvas.getWidth();
        Constants.himag_id = imageview_id.getHeight();
        Constants.wimag_id = imageview_id.getWidth();
        Constants.hfram = mFrameIv.getHeight();
        Constants.wfram = mFrameIv.getWidth();

        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The mask and the blurred bitmap were needed only for their sizes, so both are recycled
        // before returning. The try blocks absorb a failure without skipping the System.gc call.
        try {
            mask.recycle();
            mask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            original.recycle();
            original = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Applies a stored frame, one that was saved as Base64 rather than bundled, at list position
     * `position`. Its preference keys use position + 1; for example, position 20 with category 1
     * reads "pip1String_121". The decoded frame becomes mFrameIv's background, and the result
     * bitmap is rebuilt at the sizes makeMaskImage stored in Constants.
     */
    public void makeMaskImageGallery2(ImageView mImageView, int position) {
        // "Corwin" is the default value that marks a missing entry. For that case, a toast is
        // shown, the entry's keys are removed, Pip_size is lowered by one, and the frame stays.
        String imgPath = mPref.getString("pip1String_" + category + (position + 1), "Corwin");
        if (imgPath.equals("Corwin")) {
            Toast.makeText(SelectedImageActivity.this, "Download failed...", Toast.LENGTH_LONG).show();
            SharedPreferences.Editor mEditor1 = mPref.edit();
            int len = mPref.getInt("Pip_size" + category, 0);
            if (len > 0) {
                mEditor1.putInt("Pip_size" + category, len - 1);
                mEditor1.remove("pip1String_" + category + (position + 1));
                mEditor1.remove("pip3String_" + category + (position + 1));
                mEditor1.remove("pip2_" + category + (position + 1));
                mEditor1.remove("pip3_" + category + (position + 1));
                mEditor1.commit();

                // Both lists are re-read and the frame strip gets a new GalleryImageAdapter1,
                // because the adapter reads its stored-frame count only when it is constructed.
                pip2 = getpip2();
                pip3 = getpip3();
                switch (category) {
                    case 1:
                        galImageAdapter1 = new GalleryImageAdapter1(SelectedImageActivity.this);
                        grid_Frame.setAdapter(galImageAdapter1);
                        break;
                }
            }
            return;
        }
        // decodeBase64 returns null for data that is not an image, and the frame background then
        // holds a drawable with no bitmap.
        Bitmap bmp1 = decodeBase64(imgPath);
        Bitmap bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.blank);

        mFrameIv.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp1));
        maskCopy = bmp1;
        frameCopy = bmp2;
        try {
            result.recycle();
            result = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sizes come from Constants, so makeMaskImage has to have run at least once; before that
        // they are still at their starting values.
        mask = getResizedBitmap(bmp2, Constants.hmask, Constants.wmask);
        result = Bitmap.createBitmap(Constants.wres, Constants.hres, Bitmap.Config.ARGB_8888);
        original = NativeStackBlur.process(getResizedBitmap(mGlobal.getBitmap_forground(), Constants.hmask, Constants.wmask), blurRadius);
        Canvas mCanvas = new Canvas(result);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mPaint.setXfermode(null);
        imageview_id.setImageBitmap(result);
        // Gives the frame view the base image view's current size, so the frame covers exactly the
        // area of the picture.
        mFrameIv.setLayoutParams(new RelativeLayout.LayoutParams(imageview_id.getWidth(), imageview_id.getHeight()));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        try {
            mask.recycle();
            mask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            original.recycle();
            original = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Base64.DEFAULT matches encodeTobase64. Undecodable bytes make decodeByteArray
     * return null.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Reads back what saveForgroundBitmap stored; the preference is written on every photo pick or
     * capture.
     */
    public Bitmap getForgroundBitmap() {
        return decodeBase64(mPref.getString("forground", ""));
    }

    /**
     * Reads back what saveBackgroundBitmap stored.
     */
    public Bitmap getBackgroundBitmap() {
        return decodeBase64(mPref.getString("background", ""));
    }

    /**
     * Encodes as PNG, which ignores the quality argument, so decodeBase64 gets back the same
     * pixels.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();

        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Scales uniformly, with the factor taken from the shorter side. A portrait 600x900 bitmap
     * with newWidth 400 gives a factor of 0.667 and becomes 400x600. A landscape 900x600 bitmap
     * with newHeight 500 gives 0.833 and becomes 750x500. Height comes before width in the
     * parameters.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int w = bm.getWidth();
        int h = bm.getHeight();
        float scaleWidth = 0, scaleHeight = 0;
        if (w < h) {
            scaleWidth = ((float) newWidth) / w;
            scaleHeight = scaleWidth;
        } else {
            scaleHeight = ((float) newHeight) / h;
            scaleWidth = scaleHeight;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, w, h, matrix, false);
    }

    /**
     * Runs the capture on ShareAsynctask, so the file is written off the UI thread.
     */
    public void save(View view) {
        new ShareAsynctask().execute("");

    }

    //maping a layout to a bitmap to save
    private File captureImage() {

        // The timestamp in milliseconds makes each file name distinct, for example "image"
        // followed by the millis and ".png".
        Calendar cal = Calendar.getInstance();
        RelativeLayout capturelayout = findViewById(R.id.rl);


        // Draws the whole R.id.rl layout, the same view as mainlayout, so the photo, frame,
        // stickers and text all end up in the file.
        Bitmap bitmap = Bitmap.createBitmap(capturelayout.getWidth(), capturelayout.getHeight(), Bitmap.Config.ARGB_8888);
        capturelayout.draw(new Canvas(bitmap));
        File file;
        String mImagename = "";

        File filepath = Environment.getExternalStorageDirectory();
        File dir = new File(filepath.getAbsolutePath() + "/Heart Rhythm Frames/");
        dir.mkdirs();
        mImagename = "image" + cal.getTimeInMillis() + ".png";
        // Constants.path is set before writing, so it already names the file when the write fails
        // and null is returned.
        Constants.path = filepath.getAbsolutePath() + "/Heart Rhythm Frames/" + mImagename;
        file = new File(dir, mImagename);
        try (OutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The media scan is requested once the file is written.
        String[] paths = new String[]{file.getPath()};
        MediaScannerConnection.scanFile(this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
        return file;
    }

    /**
     * findViewById returns null for an id whose view is no longer in mainlayout, and both
     * instanceof checks then skip it.
     */
    private void removeBorder() {
        for (int i = 0; i < stickerviewId.size(); i++) {
            View view = mainlayout.findViewById(stickerviewId.get(i));
            if (view instanceof StickerImageView) {
                StickerImageView stickerView = (StickerImageView) view;
                stickerView.setControlItemsHidden(true);
            }
            if (view instanceof StickerTextView) {
                StickerTextView stickerView = (StickerTextView) view;
                stickerView.setControlItemsHidden(true);
            }
        }
    }


    /**
     * Fills the sticker strip. Every tap creates a new StickerImageView from the tapped drawable
     * and adds it to mainlayout, so the sticker becomes part of the saved capture.
     */
    private void setStickerList() {
        setArraylistForSticker();
        grid_Sticker = findViewById(R.id.grid_Sticker);
        stickerAdapter = new StickerAdapter(SelectedImageActivity.this, stickerList);
        grid_Sticker.setAdapter(stickerAdapter);
        grid_Sticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sticker = new StickerImageView(SelectedImageActivity.this, SelectedImageActivity.this);
                stickerId = stickerList.get(position);
                sticker.setImageResource(stickerId);
                Random r = new Random();
                // The random id lets removeBorder find this view again through findViewById; it is
                // also stored in stickerviewId.
                view_id = r.nextInt();
                // make the random view id non-negative
                if (view_id < 0) {
                    view_id = view_id - view_id * 2;
                }
                sticker.setId(view_id);
                stickerviewId.add(view_id);
                sticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sticker.setControlItemsHidden(false);
                    }
                });
                mainlayout.addView(sticker);
            }
        });
    }

    /**
     * Strip order of the 59 sticker drawables; the position of a tap indexes this list directly.
     */
    private void setArraylistForSticker() {
        stickerList = new ArrayList<>();
        stickerList.add(R.drawable.s1);
        stickerList.add(R.drawable.s2);
        stickerList.add(R.drawable.s3);
        stickerList.add(R.drawable.s4);
        stickerList.add(R.drawable.s5);
        stickerList.add(R.drawable.s6);
        stickerList.add(R.drawable.s7);
        stickerList.add(R.drawable.s8);
        stickerList.add(R.drawable.s9);
        stickerList.add(R.drawable.s10);
        stickerList.add(R.drawable.s11);
        stickerList.add(R.drawable.s12);
        stickerList.add(R.drawable.s13);
        stickerList.add(R.drawable.s14);
        stickerList.add(R.drawable.s15);
        stickerList.add(R.drawable.s16);
        stickerList.add(R.drawable.s17);
        stickerList.add(R.drawable.s18);
        stickerList.add(R.drawable.s19);
        stickerList.add(R.drawable.s20);
        stickerList.add(R.drawable.s21);
        stickerList.add(R.drawable.s22);
        stickerList.add(R.drawable.s23);
        stickerList.add(R.drawable.s24);
        stickerList.add(R.drawable.s25);
        stickerList.add(R.drawable.s26);
        stickerList.add(R.drawable.s27);
        stickerList.add(R.drawable.s28);
        stickerList.add(R.drawable.s29);
        stickerList.add(R.drawable.s30);
        stickerList.add(R.drawable.s31);
        stickerList.add(R.drawable.s32);
        stickerList.add(R.drawable.s33);
        stickerList.add(R.drawable.s34);
        stickerList.add(R.drawable.s35);
        stickerList.add(R.drawable.s36);
        stickerList.add(R.drawable.s37);
        stickerList.add(R.drawable.s38);
        stickerList.add(R.drawable.s39);
        stickerList.add(R.drawable.s40);
        stickerList.add(R.drawable.s41);
        stickerList.add(R.drawable.s42);
        stickerList.add(R.drawable.s43);
        stickerList.add(R.drawable.s44);
        stickerList.add(R.drawable.s45);
        stickerList.add(R.drawable.s46);
        stickerList.add(R.drawable.s47);
        stickerList.add(R.drawable.s48);
        stickerList.add(R.drawable.s49);
        stickerList.add(R.drawable.s50);
        stickerList.add(R.drawable.s51);
        stickerList.add(R.drawable.s52);
        stickerList.add(R.drawable.s53);
        stickerList.add(R.drawable.s54);
        stickerList.add(R.drawable.s55);
        stickerList.add(R.drawable.s56);
        stickerList.add(R.drawable.s57);
        stickerList.add(R.drawable.s58);
        stickerList.add(R.drawable.s59);
    }

    /*create to show Frames in layout*/
    private void setFrameList() {
        // Fills the frame strip with the bundled frames. A tap puts the chosen full-size frame
        // into mFrameIv.
        setArraylistForFrame();
        grid_Frame = findViewById(R.id.grid_Frame);
        frameAdapter = new FrameAdapter(SelectedImageActivity.this, frameList);
        grid_Frame.setAdapter(frameAdapter);
        grid_Frame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once a missing stored frame has rebuilt the strip from galImageAdapter1, its
                // stored frames come first, and frameList holds only the bundled ones after them.
                if (grid_Frame.getAdapter() == galImageAdapter1) {
                    position -= galImageAdapter1.len;
                    if (position < 0) {
                        return;
                    }
                }
                // After the offset, position 0 is the first bundled frame. getFrmId is the
                // full-size frame that pairs with the thumbnail.
                int FrameId = frameList.get(position).getFrmId();
                mFrameIv.setImageDrawable(getResources().getDrawable(FrameId));

            }
        });
    }

    /**
     * Each FrameModel pairs a thumbnail with its full-size frame, in the order shown in the strip.
     */
    private void setArraylistForFrame() {
        frameList = new ArrayList<>();
        frameList.add(new FrameModel(R.drawable.sframe1, R.drawable.frame1));
        frameList.add(new FrameModel(R.drawable.sframe2, R.drawable.frame2));
        frameList.add(new FrameModel(R.drawable.sframe3, R.drawable.frame3));
        frameList.add(new FrameModel(R.drawable.sframe4, R.drawable.frame4));
        frameList.add(new FrameModel(R.drawable.sframe5, R.drawable.frame5));
        frameList.add(new FrameModel(R.drawable.sframe6, R.drawable.frame6));
        frameList.add(new FrameModel(R.drawable.sframe7, R.drawable.frame7));
        frameList.add(new FrameModel(R.drawable.sframe8, R.drawable.frame8));
        frameList.add(new FrameModel(R.drawable.sframe9, R.drawable.frame9));
        frameList.add(new FrameModel(R.drawable.sframe10, R.drawable.frame10));
        frameList.add(new FrameModel(R.drawable.sframe11, R.drawable.frame11));
        frameList.add(new FrameModel(R.drawable.sframe12, R.drawable.frame12));
        frameList.add(new FrameModel(R.drawable.sframe13, R.drawable.frame13));
        frameList.add(new FrameModel(R.drawable.sframe14, R.drawable.frame14));
        frameList.add(new FrameModel(R.drawable.sframe15, R.drawable.frame15));
        frameList.add(new FrameModel(R.drawable.sframe16, R.drawable.frame16));
        frameList.add(new FrameModel(R.drawable.sframe17, R.drawable.frame17));
        frameList.add(new FrameModel(R.drawable.sframe18, R.drawable.frame18));
    }

    /*handles the toolbar buttons: back, gallery, camera, sticker, text, frame and filter*/
    @Override
    public void onClick(View v) {
        // Every button that opens something first hides the other strips, so at most one strip is
        // visible at a time.
        switch (v.getId()) {

            case R.id.btnBack:
                finish();
                break;
            case R.id.llGallery:
                grid_Frame.setVisibility(View.GONE);
                grid_Sticker.setVisibility(View.GONE);
                HsList.setVisibility(View.GONE);
                // The result is handled under SELECT_FILE in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_FILE
                );

                break;
            case R.id.llCamera:
                grid_Sticker.setVisibility(View.GONE);
                grid_Frame.setVisibility(View.GONE);
                HsList.setVisibility(View.GONE);
                // The camera writes to temp.jpg in the external storage root, and onActivityResult
                // looks for that name.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(intent, REQUEST_CAMERA);

                break;
            case R.id.llSticker:
                removeBorder();
                // A tap opens the sticker strip if it is closed and closes it otherwise;
                // removeBorder first hides every sticker's controls.
                if (flagForSticker) {
                    grid_Sticker.setVisibility(View.VISIBLE);
                    HsList.setVisibility(View.GONE);
                    grid_Frame.setVisibility(View.GONE);
                    flagForSticker = false;
                } else {
                    grid_Sticker.setVisibility(View.GONE);
                    grid_Frame.setVisibility(View.GONE);
                    HsList.setVisibility(View.GONE);
                    flagForSticker = true;
                }
                break;


            case R.id.llText:
                removeBorder();
                grid_Sticker.setVisibility(View.GONE);
                HsList.setVisibility(View.GONE);
                flagForSticker = true;
                flagForFrame = true;
                grid_Frame.setVisibility(View.GONE);
                // The dialog sends its result back through _addtext, which adds the text view.
                AddTextDialog addTextDialog = new AddTextDialog(SelectedImageActivity.this, "", _addtext);
                addTextDialog.show();
                break;
            case R.id.llFrame:
                removeBorder();
                // Closing the frame strip also resets the sticker and filter flags, so the next
                // tap on either button opens its strip.
                if (flagForFrame) {
                    grid_Sticker.setVisibility(View.GONE);
                    HsList.setVisibility(View.GONE);
                    grid_Frame.setVisibility(View.VISIBLE);
                    flagForFrame = false;
                } else {
                    grid_Sticker.setVisibility(View.GONE);
                    HsList.setVisibility(View.GONE);
                    grid_Frame.setVisibility(View.GONE);
                    flagForSticker = true;
                    flagForFrame = true;
                    flagForTheme = true;
                }
                break;
            case R.id.llFilter:
                removeBorder();
                // A photo must be in mMovImage before filters can be previewed.
                if (flagForTheme) {
                    if (mMovImage.getDrawable() != null) {
                        if (flagForTheme) {
                            // If the strip is empty, this tap only starts building the thumbnails.
                            // The strip is shown by a later tap, once llHsList has children.
                            if (llHsList.getChildCount() < 1) {
                                new addThumbToHs2().execute();
                            } else {
                                grid_Sticker.setVisibility(View.GONE);
                                HsList.setVisibility(View.VISIBLE);
                                grid_Frame.setVisibility(View.GONE);
                                flagForTheme = false;
                            }
                        }
                    } else {
                        Toast.makeText(this, "Image is not selected ", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    grid_Sticker.setVisibility(View.GONE);
                    HsList.setVisibility(View.GONE);
                    grid_Frame.setVisibility(View.GONE);
                    flagForSticker = true;
                    flagForTheme = true;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. mGlobal must be set before makeMaskImage, grid_Frame must exist
        // before any adapter is set on it, and fList is filled before the filter strip can be
        // built.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_selected_image);
        mPref = getSharedPreferences("com.wisetoddler.loveudaddyphotoframe.prefs.default", MODE_PRIVATE);

        loadads();
        imageview_id = findViewById(R.id.imageview_id);
        mMovImage = findViewById(R.id.iv_mov);
        mFrameIv = findViewById(R.id.mFrameIv);
        mPref = getSharedPreferences("com.wisetoddler.loveudaddyphotoframe.prefs.default", MODE_PRIVATE);
        category = mPref.getInt("category", 1);
        // Universal Image Loader caches on disk under the "Gop" folder in external storage and
        // hashes URIs into file names.
        config = new ImageLoaderConfiguration.Builder(this)
                .discCache(new UnlimitedDiscCache(StorageUtils.getOwnCacheDirectory(this, Environment.getExternalStorageDirectory().getAbsoluteFile() + "/Gop")))
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator()).build();

        System.gc();
        mPref = getSharedPreferences("com.wisetoddler.loveudaddyphotoframe.prefs.default", MODE_PRIVATE);
        SharedPreferences.Editor mEditor1 = mPref.edit();
        pip2 = new ArrayList<String>();
        pip3 = new ArrayList<String>();
        // Reads the lists only when the "Pip_size" count without a category suffix is non-zero.
        if (mPref.getInt("Pip_size", 0) != 0) {
            pip2 = getpip2();
            pip3 = getpip3();
        }
        imageLoader.init(config);

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.image_for_empty_url)
                .showImageOnFail(R.drawable.image_for_empty_url)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        setFrameList();
        mainlayout = findViewById(R.id.rl);
        // The adapter reads "Pip_size1" once, here.
        galImageAdapter1 = new GalleryImageAdapter1(this);
        // From now on the category preference is 1, but the category field keeps the value read
        // above.
        mEditor1.putInt("category", 1);
        mEditor1.commit();

        if (mPref.getInt("Pip_size1", 0) != 0) {
            pip2 = getpip2();
            pip3 = getpip3();
        }
        mGlobal = (Global) getApplication();
        if (Constants.selection == 0)
            mMovImage.setImageBitmap(mGlobal.getImage());
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // One ninth of the height and one fifth of the width give the frame thumbnail size.
        heightmain = displayMetrics.heightPixels / 9;
        widthmain = displayMetrics.widthPixels / 5;
        // This first call sets the Constants sizes from the first bundled frame pair.
        if (Constants.selection == 0)
            makeMaskImage(imageview_id, maskImagesSimple[0], frameImagesSimple1[0]);
        mMovImage.setOnTouchListener(new MultiTouchListener());
        mPref = getSharedPreferences("com.wisetoddler.loveudaddyphotoframe.prefs.default", MODE_PRIVATE);
        mEditor1 = mPref.edit();
        llText = findViewById(R.id.llText);
        llText.setOnClickListener(this);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        llSticker = findViewById(R.id.llSticker);
        llSticker.setOnClickListener(this);

        llCamera = findViewById(R.id.llCamera);
        llCamera.setOnClickListener(this);
        llGallery = findViewById(R.id.llGallery);
        llGallery.setOnClickListener(this);
        llFilter = findViewById(R.id.llFilter);
        llFilter.setOnClickListener(this);


        llFrame = findViewById(R.id.llFrame);
        llFrame.setOnClickListener(this);

        llHsList = findViewById(R.id.llhsList);
        HsList = findViewById(R.id.hsFilterList);
        setStickerList();
        // Filters are created before the GPUImage instance. Both are needed by the strip and by
        // onclickFilterApply.
        addFilters();
        mGpuImage = new GPUImage(this);
    }

    // applies the filter of the tapped thumbnail; index 0 is the original image
    View.OnClickListener onclickFilterApply = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Starting at 1 skips the "Original" entry, whose image view has its own click
            // listener in addDefaultThumb.
            for (int i = 1; i < ivFilterEffect.size(); i++) {
                if (view == ivFilterEffect.get(i)) {
                    Bitmap b = mGlobal.getImage();
                    // Tapping the second filter thumbnail (i = 2) gives filterIndex 1, which is
                    // IFAmaroFilter in fList.
                    Utils.filterIndex = i - 1;

                    if (i != 0) {
                        Utils.tempbitmap = mGlobal.getImage();
                    } else {
                        Utils.tempbitmap = b;
                    }
                    // The filter is always applied to Global's unfiltered image, so choosing one
                    // filter after another does not stack them.
                    mGpuImage.setFilter(fList.get(Utils.filterIndex));
                    mGpuImage.setImage(Utils.tempbitmap);
                    Utils.tempbitmap = mGpuImage.getBitmapWithFilterApplied();
                    Utils.rotbitmap = Utils.tempbitmap;
                    // The displayed bitmap comes from a second render of the same unfiltered
                    // image.
                    mMovImage.setImageBitmap(mGpuImage.getBitmapWithFilterApplied(mGlobal.getImage()));

                }
            }
        }
    };

    /**
     * GPUImage calls this once for each filter's result, off the UI thread, so building the views
     * is posted to the UI thread.
     */
    GPUImage.ResponseListener<Bitmap> responseListener = new GPUImage.ResponseListener<Bitmap>() {

        @Override
        public void response(final Bitmap item) {
            if (addEffectThumbsAsync) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout layout = new LinearLayout(getApplicationContext());
                        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        layout.setGravity(Gravity.CENTER);
                        int hslaypadding = (int) (getResources().getDimension(R.dimen.effect_thumb_padding));
                        int lhslaypadding = (int) (getResources().getDimension(R.dimen.effect_thumb_paddingleft));
                        layout.setPadding(lhslaypadding, hslaypadding, lhslaypadding, hslaypadding);
                        View child = getLayoutInflater().inflate(R.layout.lay_thumb, null);

                        LinearLayout fl = child.findViewById(R.id.llThumb);
                        ImageView iv = child.findViewById(R.id.ivThumb);
                        iv.setImageBitmap(item);
                        TextView tvEffect = child.findViewById(R.id.tvEffectName);
                        // The label is taken by arrival order, so thumbName must keep the same
                        // order as fList.
                        tvEffect.setText(thumbName[thumbIndex]);
                        tvEffect.setTextColor(Color.BLACK);

                        thumbIndex++;
                        // The tag is incremented first, so filter thumbnails carry tags 1 to 17
                        // and "Original" carries 0.
                        fl.setTag(thumbIndex);
                        fl.setOnClickListener(onclickFilterApply);

                        if (addEffectThumbsAsync) {
                            ivFilterEffect.add(fl);
                            layout.addView(child);
                            // The cast requires that ivThumb's parent in lay_thumb is a
                            // FrameLayout.
                            hsViewsFilterList.add((FrameLayout) iv.getParent());
                            llHsList.addView(layout);
                        }
                    }
                });
            }
        }
    };


    /**
     * Builds the 17 filters in the order of thumbName. If one constructor throws, the rest are
     * skipped and the exception is only printed.
     */
    public void addFilters() {
        try {

            fList.add(new IF1977Filter(getApplicationContext()));
            fList.add(new IFAmaroFilter(getApplicationContext()));
            fList.add(new IFBrannanFilter(getApplicationContext()));
            fList.add(new IFEarlybirdFilter(getApplicationContext()));
            fList.add(new IFHefeFilter(getApplicationContext()));
            fList.add(new IFHudsonFilter(getApplicationContext()));
            fList.add(new IFInkwellFilter(getApplicationContext()));
            fList.add(new IFLomoFilter(getApplicationContext()));
            fList.add(new IFLordKelvinFilter(getApplicationContext()));
            fList.add(new IFNashvilleFilter(getApplicationContext()));
            fList.add(new IFRiseFilter(getApplicationContext()));
            fList.add(new IFSierraFilter(getApplicationContext()));
            fList.add(new IFSutroFilter(getApplicationContext()));
            fList.add(new IFToasterFilter(getApplicationContext()));
            fList.add(new IFValenciaFilter(getApplicationContext()));
            fList.add(new IFWaldenFilter(getApplicationContext()));
            fList.add(new IFXprollFilter(getApplicationContext()));
            thumbIndex = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the filter strip. "Original" is added on the UI thread first, then every filter is
     * rendered on a 120x120 thumbnail in the background.
     */
    private class addThumbToHs2 extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new list means the entry added next by addDefaultThumb is index 0.
            ivFilterEffect = new ArrayList<>();
            addDefaultThumb();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Resetting the counter lets a later rebuild label its thumbnails from the first name
            // again.
            thumbIndex = 0;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // A 120x120 thumbnail keeps the 17 filter passes cheap. Each result comes back
                // through responseListener, not as this task's return value, which is always null.
                GPUImage.getBitmapForMultipleFilters(ThumbnailUtils.extractThumbnail(mGlobal.getImage(), 120, 120), fList, responseListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers or cameras return something other than RESULT_OK and change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {

                // Starts from the storage root and becomes temp.jpg if a file with that name is
                // listed. Glide then loads that file.
                File f = new File(Environment.getExternalStorageDirectory().toString());
                for (File temp : f.listFiles()) {
                    if (temp.getName().equals("temp.jpg")) {
                        f = temp;
                        break;
                    }
                }
                try {
                    // Glide decodes the image asynchronously at a size requested for 912 by 912.
                    // All updates happen in the callback.
                    Glide.with(this).load(f).asBitmap().into(new SimpleTarget<Bitmap>(912, 912) {
                        @Override
                        public void onResourceReady(Bitmap _bitmap, GlideAnimation glideAnimation) {
                            Matrix matrix = new Matrix();
                            // Glide has already turned the camera image upright by its EXIF
                            // orientation. A copy also becomes the foreground used for blurring.
                            mGlobal.setImage(Bitmap.createBitmap(_bitmap, 0, 0, _bitmap.getWidth(), _bitmap.getHeight(), matrix, true));
                            saveForgroundBitmap(mGlobal.getImage());
                            mMovImage.setImageBitmap(mGlobal.getImage());
                            // Global's image and foreground are separate copies. Both are also
                            // saved to preferences so that makeMaskImage can restore them later.
                            mGlobal.setBitmap_forground(Bitmap.createBitmap(_bitmap, 0, 0, _bitmap.getWidth(), _bitmap.getHeight(), matrix, true));
                            effectsBitmap=mGlobal.getBitmap_forground();
                            saveBackgroundBitmap(mGlobal.getBitmap_forground());

                            // Rebuilds the mask for the newly loaded photo using the current
                            // GallaryPosition.
                            switch (galSelected) {
                                case 1:
                                    makeMaskImage(imageview_id, maskImagesSimple[GallaryPosition], frameImagesSimple1[GallaryPosition]);
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == SELECT_FILE) {
                try {
                    // FileUtils turns the picked content URI into a file for Glide.
                    Glide.with(this).load(FileUtils.getFile(this, data.getData())).asBitmap()
                            .into(new SimpleTarget<Bitmap>(912, 912) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    mGlobal.setImage(resource);
                                    mMovImage.setImageBitmap(mGlobal.getImage());
                                    saveForgroundBitmap(resource);
                                    // Here the image and the foreground are the same bitmap
                                    // instance.
                                    mGlobal.setBitmap_forground(resource);
                                    saveBackgroundBitmap(resource);
                                    effectsBitmap=resource;
                                    switch (galSelected) {
                                        case 1:
                                            // Constants.pos below 18 means a bundled frame is
                                            // selected. Otherwise it is a stored frame, and its
                                            // position goes to makeMaskImageGallery2.
                                            if (Constants.pos < iconImagesSimple1.length) {
                                                makeMaskImage(imageview_id, maskImagesSimple[GallaryPosition], frameImagesSimple1[GallaryPosition]);
                                            } else {
                                                makeMaskImageGallery2(imageview_id, Constants.pos);
                                            }
                                            break;
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the whole bitmap as Base64 PNG text. commit writes synchronously on the calling
     * thread.
     */
    public void saveBackgroundBitmap(Bitmap bitmap) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("background", encodeTobase64(bitmap));
        editor.commit();
    }

    public void saveForgroundBitmap(Bitmap bitmap) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("forground", encodeTobase64(bitmap));
        editor.commit();
    }

    /**
     * Adds the "Original" entry as index 0 of ivFilterEffect and the first view in the strip.
     */
    public void addDefaultThumb() {
        LinearLayout layout = new LinearLayout(getApplicationContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER);
        int hslaypadding = (int) (getResources().getDimension(R.dimen.effect_thumb_padding));
        int lhslaypadding = (int) (getResources().getDimension(R.dimen.effect_thumb_paddingleft));
        layout.setPadding(lhslaypadding, hslaypadding, lhslaypadding, hslaypadding);
        View child = getLayoutInflater().inflate(R.layout.lay_thumb, null);
        LinearLayout fl = child.findViewById(R.id.llThumb);
        ImageView iv = child.findViewById(R.id.ivThumb);
        iv.setImageBitmap(ThumbnailUtils.extractThumbnail(mGlobal.getImage(), 120, 120));
        TextView tvEffect = child.findViewById(R.id.tvEffectName);
        tvEffect.setText("Original");
        tvEffect.setTextColor(Color.WHITE);
        // Tapping the image itself triggers this listener, which restores Global's unfiltered
        // image. The container's own listener only gets taps outside the image.
        iv.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View view) {
                mMovImage.setImageDrawable(new BitmapDrawable(mGlobal.getImage()));
            }
        });
        // Tag 0 marks the unfiltered entry. onclickFilterApply ignores index 0.
        fl.setTag(0);
        fl.setOnClickListener(onclickFilterApply);

        ivFilterEffect.add(fl);

        layout.addView(child);
        hsViewsFilterList.add((FrameLayout) iv.getParent());
        llHsList.addView(layout);
    }

    /**
     * Saves in the background. When that finishes, it opens ShareActivity and closes this screen,
     * or, when the picture could not be written, says so and stays.
     */
    private class ShareAsynctask extends AsyncTask<String, Void, File> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(String... input_effects) {
            return captureImage();
        }

        @Override
        protected void onPostExecute(File s) {
            super.onPostExecute(s);
            if (s == null) {
                Toast.makeText(SelectedImageActivity.this, "The picture could not be saved", Toast.LENGTH_LONG).show();
                return;
            }

            startActivity(new Intent(SelectedImageActivity.this, ShareActivity.class));
            finish();

        }

    }

    /*---------------------frame thumbnails: stored ones first, then the bundled ones------------------*/

    public class GalleryImageAdapter1 extends BaseAdapter {
        private Activity context;
        int imageBackground;
        private ImageView imageView;
        /**
         * Number of stored frames, read once when the adapter is constructed. A new adapter is
         * needed to pick up a changed count.
         */
        int len = mPref.getInt("Pip_size1", 0);

        public GalleryImageAdapter1(Activity localContext) {
            context = localContext;
            TypedArray typedArray = SelectedImageActivity.this.obtainStyledAttributes(R.styleable.Gallery1);
            imageBackground = typedArray.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
            typedArray.recycle();
        }

        /**
         * Stored frames come first, then the 18 bundled thumbnails.
         */
        public int getCount() {
            return iconImagesSimple1.length + len;
        }

        /**
         * Neither the item nor the id is available, so click handlers have to work from the
         * position.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                imageView = new ImageView(context);
                int padding = 1;
                imageView.setPadding(padding, padding, padding, padding);
                convertView = imageView;
                holder.imageView = imageView;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // With len 3, positions 0 to 2 load the pip3 URIs and position 3 shows
            // iconImagesSimple1[0]. pip3 must hold at least len entries.
            if (position < len) {
                imageLoader.init(config);
                imageLoader.displayImage(pip3.get(position), holder.imageView, options);

            } else {
                Picasso.with(context).load(iconImagesSimple1[position - len]).into(holder.imageView);

            }
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageView.setLayoutParams(new Gallery.LayoutParams(widthmain, heightmain));

            return convertView;
        }


        private class ViewHolder {
            ImageView imageView;
        }
    }

    /**
     * Callback used by AddTextDialog. setTextview adds the finished text, and selectcolor opens a
     * colour picker and then reopens the dialog.
     */
    public interface AddText {
        void setTextview(String _text, int _color, String font, String texture);

        void selectcolor(String _text, String font);
    }

    AddText _addtext=new AddText() {

        @Override
        public void setTextview(String _text, int _color, String font, String texture) {
            StickerTextView tv = new StickerTextView(SelectedImageActivity.this, SelectedImageActivity.this);
            tv.setText(_text);
            mainlayout.addView(tv);
            tv.setColor(_color);
            tv.setFont(font);
            // The random non-negative id lets removeBorder find this text view again; it is stored
            // in stickerviewId.
            Random r = new Random();
            text_id = r.nextInt();
            // make the random view id non-negative
            if (text_id < 0) {
                text_id = text_id - text_id * 2;
            }
            tv.setId(text_id);
            stickerviewId.add(text_id);
        }

        @Override
        public void selectcolor(final String _text, final String font) {
            // Choosing a colour or cancelling both reopen AddTextDialog with the same text and
            // font. Cancelling passes back the picker's starting colour.
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(SelectedImageActivity.this, -12285748, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    AddTextDialog addTextDialog = new AddTextDialog(SelectedImageActivity.this, _addtext, color, _text, font);
                    addTextDialog.show();


                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                    AddTextDialog addTextDialog = new AddTextDialog(SelectedImageActivity.this, _addtext, -12285748, _text, font);
                    addTextDialog.show();
                }


            });
            dialog.show();
        }
    };
}
