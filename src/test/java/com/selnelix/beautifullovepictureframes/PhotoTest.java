/*
 * Robolectric tests drive the editor's photo paths: a gallery pick, a camera photo tagged with an
 * EXIF rotation, and frames stored in shared preferences. Before each test MediaStoreProvider is
 * registered under the media store authority, so the editor's media store queries and calls land
 * there. The provider keeps one static file. The camera test learns the capture path from it after
 * the tap, while the gallery test sets it before sending the result.
 */
package com.selnelix.beautifullovepictureframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.selnelix.beautifullovepictureframes.view.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * The device's media store, as far as the editor reaches it: it holds one file, the one picked
     * or the one that the camera's start has it scan, and gives its path in the data column.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Shared by the provider and the tests, and never reset between tests. query()
         * dereferences it, so a query made while it is still null throws a NullPointerException.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The row holds only the path, so this assumes a one-column projection such as the
            // data column. MatrixCursor rejects a row whose length differs from the projection.
            // The uri, selection and sort order are ignored, so every query returns the same file.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any method name is treated the same way: arg is kept as the file that later queries
            // return. The returned id of 1 never matters, because query() ignores the uri.
            file = new File(arg);
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Writes a solid green bitmap at quality 100, replacing any existing file. The camera test
     * uses JPEG so that ExifInterface can then write an orientation tag into it.
     */
    static void write(Bitmap.CompressFormat format, int width, int height, File file) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(format, 100, out);
        }
    }

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Taps a button of the editor; the intent that it started for a result. */
    static Intent tap(SelectedImageActivity editor, int button) {
        editor.findViewById(button).performClick();
        // Consumes the started intent and returns it so that receiveResult can answer that same
        // request. If the tap started nothing, the record is null and this line throws.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    @Test
    public void galleryPickShowsAndStoresThePhoto() throws Exception {
        SelectedImageActivity editor = (SelectedImageActivity) Launch.open();
        Intent pick = tap(editor, R.id.llGallery);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Must be set before the result arrives, since the editor resolves the picked uri through
        // query(), which returns this file's path.
        MediaStoreProvider.file = new File(editor.getCacheDir(), "picked.png");
        write(Bitmap.CompressFormat.PNG, 200, 300, MediaStoreProvider.file);
        // The id 7 is arbitrary; query() answers with the same file whatever the uri.
        Uri content = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content));
        Launch.settle();
        assertEquals(200, EditorTest.shown((ImageView) editor.findViewById(R.id.iv_mov)).getWidth());
        assertNotNull(editor.mPref.getString("forground", null));
        assertNotNull(editor.mPref.getString("background", null));
        assertEquals(600, Constants.horig);
    }

    @Test
    public void cameraPhotoTaggedNinetyDegreesComesBackUpright() throws Exception {
        SelectedImageActivity editor = (SelectedImageActivity) Launch.open();
        Intent capture = tap(editor, R.id.llCamera);
        // The tap alone must already have made the editor call the provider with a path named
        // temp.jpg. The photo is then written to that exact file, as a camera would.
        assertEquals("temp.jpg", MediaStoreProvider.file.getName());
        write(Bitmap.CompressFormat.JPEG, 200, 100, MediaStoreProvider.file);
        ExifInterface exif = new ExifInterface(MediaStoreProvider.file.getAbsolutePath());
        // The photo is tagged as rotated 90 degrees. The 200 wide, 100 high photo should then show
        // 100 wide and 200 high, which the asserts below check.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // No data intent is sent, so the editor has to read the file it named itself.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        Launch.settle();
        Bitmap shown = EditorTest.shown((ImageView) editor.findViewById(R.id.iv_mov));
        assertEquals(100, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }

    @Test
    public void storedFramesAreReadLastFirstAndAMissingOneIsDropped() throws Exception {
        SelectedImageActivity editor = EditorTest.openWithPhoto();
        // With Pip_size1 at 2, the keys ending _10 and _11 are the two stored entries. getpip2()
        // and getpip3() are expected to list them last first, for example pip2_11 "b2" before
        // pip2_10 "a2".
        SharedPreferences.Editor stored = editor.mPref.edit().putInt("Pip_size1", 2)
                .putString("pip2_10", "a2").putString("pip2_11", "b2").putString("pip3_10", "a3").putString("pip3_11", "b3");
        Bitmap frame = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // commit() writes synchronously, so the reads just below already see these values.
        stored.putString("pip1String_120", SelectedImageActivity.encodeTobase64(frame)).commit();
        assertEquals(Arrays.asList("b2", "a2"), editor.getpip2());
        assertEquals(Arrays.asList("b3", "a3"), editor.getpip3());

        ImageView frameView = (ImageView) editor.findViewById(R.id.mFrameIv);
        // Position 19 is expected to apply the stored red frame as the frame view's background,
        // sized to the width of imageview_id.
        editor.makeMaskImageGallery2(editor.imageview_id, 19);
        assertEquals(Color.RED, ((android.graphics.drawable.BitmapDrawable) frameView.getBackground()).getBitmap().getPixel(20, 20));
        assertEquals(editor.imageview_id.getWidth(), frameView.getLayoutParams().width);

        // Position 20 is expected to end in the failure toast and lower the stored count from 2 to
        // 1.
        editor.makeMaskImageGallery2(editor.imageview_id, 20);
        assertEquals("Download failed...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, editor.mPref.getInt("Pip_size1", 0));
        // The strip now lists the one stored frame left before the 18 bundled ones.
        EditorTest.item(editor, R.id.grid_Frame, 18).performClick();
        // The expected pixel comes from decoding the bundled drawable, so the check does not
        // hard-code its colour.
        int frame18 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame18).getPixel(0, 0);
        assertEquals(frame18, EditorTest.shown(frameView).getPixel(0, 0));
    }
}
