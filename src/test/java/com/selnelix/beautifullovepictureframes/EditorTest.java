/*
 * Runs the editor under Robolectric through Launch.open, as the launcher starts it, and checks it
 * by its views and by Constants. openWithPhoto stores the same blue 300x200 bitmap as both the
 * forground and background preferences, which MainActivity's contains check turns into selection
 * 0; without them the editor opens empty. Helpers reach strip items through the strip's single
 * child layout and send one- or two-finger MotionEvents. Constants fields are static and shared
 * across tests, so the first test resets the sizes it asserts.
 */
package com.selnelix.beautifullovepictureframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelix.beautifullovepictureframes.view.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /** Keeps a 300x200 photo in the editor's preferences, as an earlier run does, and opens the app. */
    static SelectedImageActivity openWithPhoto() throws Exception {
        // The first test expects this 300 width back on the photo view.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // commit writes synchronously, so the launcher already sees the keys when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.wisetoddler.loveudaddyphotoframe.prefs.default", Context.MODE_PRIVATE).edit()
                .putString("forground", SelectedImageActivity.encodeTobase64(photo))
                .putString("background", SelectedImageActivity.encodeTobase64(photo)).commit();
        // Launch.open returns the second activity started, the editor.
        return (SelectedImageActivity) Launch.open();
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The item at position of a strip: its only child holds the items. */
    static View item(SelectedImageActivity editor, int strip, int position) {
        return ((ViewGroup) ((ViewGroup) editor.findViewById(strip)).getChildAt(0)).getChildAt(position);
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void storedPhotoOpensUnderTheDefaultFrameWithTheBlurSizes() throws Exception {
        // Zeroes the statics first so the asserted values come from this launch, not an earlier
        // test.
        Constants.wmask = Constants.worig = Constants.horig = Constants.hres = 0;
        SelectedImageActivity editor = openWithPhoto();
        assertEquals(300, shown((ImageView) editor.findViewById(R.id.iv_mov)).getWidth());
        // The blank mask is 400x400; the 300x200 photo is scaled by its height to 600x400.
        assertEquals(400, Constants.wmask);
        assertEquals(600, Constants.worig);
        assertEquals(400, Constants.horig);
        assertEquals(400, Constants.hres);
    }

    @Test
    public void withoutStoredPhotoTheEditorOpensEmptyRefusesFiltersAndBackClosesIt() throws Exception {
        SelectedImageActivity editor = (SelectedImageActivity) Launch.open();
        assertNull(((ImageView) editor.findViewById(R.id.iv_mov)).getDrawable());
        editor.findViewById(R.id.llFilter).performClick();
        // The exact text, trailing space included, is what the editor shows.
        assertEquals("Image is not selected ", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.btnBack).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void filterStripStartsWithTheOriginalThatShowsThePhotoAgain() throws Exception {
        SelectedImageActivity editor = openWithPhoto();
        ImageView photo = (ImageView) editor.findViewById(R.id.iv_mov);
        Bitmap original = shown(photo);
        editor.findViewById(R.id.llFilter).performClick();
        View first = item(editor, R.id.hsFilterList, 0);
        assertEquals("Original", ((TextView) first.findViewById(R.id.tvEffectName)).getText().toString());
        // Clearing the drawable shows that the Original item sets the photo again rather than
        // leaving it.
        photo.setImageDrawable(null);
        first.findViewById(R.id.ivThumb).performClick();
        assertTrue(shown(photo).sameAs(original));
    }

    @Test
    public void frameStripPutsTheTappedFrameOverThePhoto() throws Exception {
        SelectedImageActivity editor = openWithPhoto();
        View strip = editor.findViewById(R.id.grid_Frame);
        editor.findViewById(R.id.llFrame).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Position 3 is the fourth frame, compared by its pixel at 0,0 with the decoded frame4
        // resource.
        item(editor, R.id.grid_Frame, 3).performClick();
        int frame4 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame4).getPixel(0, 0);
        assertEquals(frame4, shown((ImageView) editor.findViewById(R.id.mFrameIv)).getPixel(0, 0));
        editor.findViewById(R.id.llFrame).performClick();
        assertEquals(View.GONE, strip.getVisibility());
    }

    /**
     * Pointer ids 0 and 1, both at y 200, so only the x distance changes between events.
     */
    static MotionEvent twoFingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        fingers[0].id = 0;
        fingers[1].id = 1;
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = 200;
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void fingersMoveAndZoomThePhoto() throws Exception {
        SelectedImageActivity editor = openWithPhoto();
        View photo = editor.findViewById(R.id.iv_mov);
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 130, 150);
        // Raw moves of 30 and 50 become the same translation, as the photo starts untranslated.
        assertEquals(30, photo.getTranslationX(), 0.01);
        assertEquals(50, photo.getTranslationY(), 0.01);
        touch(photo, MotionEvent.ACTION_UP, 130, 150);

        // Through the picture, which hands the photo the fingers in its zoomed coordinates.
        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.rl);
        touch(picture, MotionEvent.ACTION_DOWN, 110, 200);
        // The pointer index 1 in the action bits marks the second finger's down; the fingers start
        // 100 apart.
        picture.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 210));
        // Fingers now 200 apart: startScale 1 times span 200 over startSpan 100 gives scale 2.
        picture.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 60, 260));
        assertEquals(2, photo.getScaleX(), 0.01);
        // Same screen positions again: in the zoomed view they are 100 apart, and span times scale
        // 2 gives 200 again, so scale stays 2 rather than growing to 4.
        picture.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 60, 260));
        assertEquals(2, photo.getScaleX(), 0.01);
        // Both fingers share y 200, so the angle stays 0 and no turn is applied.
        assertEquals(0, photo.getRotation(), 0.01);
    }
}
