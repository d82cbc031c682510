/*
 * Tests cover saving the composed picture and handing it to ShareActivity. save() adds a sticker,
 * taps the view beside the back button, and returns whatever activity the editor started, or null
 * if it started none. One test checks that a successful save writes a file the size of the picture
 * view and moves on to sharing. Another blocks the save folder and expects the editor to stay
 * open. The last checks that sharing sends that same file.
 */
package com.selnelix.beautifullovepictureframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selnelix.beautifullovepictureframes.view.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /** A photo, the default frame and a sticker, laid out and saved with the Save view; the started intent. */
    static Intent save(SelectedImageActivity editor) throws Exception {
        editor.findViewById(R.id.llSticker).performClick();
        EditorTest.item(editor, R.id.grid_Sticker, 0).performClick();
        Launch.settle();
        ((ViewGroup) editor.findViewById(R.id.btnBack).getParent()).getChildAt(1).performClick();
        Launch.settle();
        // Returns null when nothing was started, which the unwritable-folder test relies on.
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void saveWritesThePictureAndOpensShare() throws Exception {
        SelectedImageActivity editor = EditorTest.openWithPhoto();
        View picture = editor.findViewById(R.id.rl);
        Intent next = save(editor);
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Constants.path.contains("/Heart Rhythm Frames/image"));
        Bitmap saved = BitmapFactory.decodeFile(Constants.path);
        assertEquals(picture.getWidth(), saved.getWidth());
        assertEquals(picture.getHeight(), saved.getHeight());
        // The corner and the centre differ, so the saved image is not one flat colour.
        assertNotEquals(saved.getPixel(2, 2), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeWrittenStaysInTheEditor() throws Exception {
        SelectedImageActivity editor = EditorTest.openWithPhoto();
        // A file where the folder should be: nothing can be written into it.
        new File(Environment.getExternalStorageDirectory(), "Heart Rhythm Frames").createNewFile();
        assertNull(save(editor));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void shareSendsTheSavedPicture() throws Exception {
        Intent next = save(EditorTest.openWithPhoto());
        // Built from the very intent the editor started, so ShareActivity sees whatever save
        // passed along.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.ivShare)).getDrawable());
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream must be the file uri of the saved path, not a copy elsewhere.
        assertEquals(Uri.fromFile(new File(Constants.path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
