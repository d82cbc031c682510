/*
 * Tests cover adding stickers and text to the picture view. Each new sticker is appended as the
 * last child of that view, which is why the tests pick stickers by counting back from the end. The
 * text tests go through the text dialog and its colour picker: one test expects the typed text,
 * colour and font on a new StickerTextView, and the other expects a toast and no new view when the
 * text is empty.
 */
package com.selnelix.beautifullovepictureframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selnelix.beautifullovepictureframes.Sticker.StickerImageView;
import com.selnelix.beautifullovepictureframes.Sticker.StickerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    @Test
    public void touchingAStickerShowsOnlyItsBorder() throws Exception {
        SelectedImageActivity editor = EditorTest.openWithPhoto();
        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.rl);
        editor.findViewById(R.id.llSticker).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.grid_Sticker).getVisibility());
        EditorTest.item(editor, R.id.grid_Sticker, 0).performClick();
        EditorTest.item(editor, R.id.grid_Sticker, 1).performClick();
        // After two taps the last two children are the two new stickers, oldest first.
        StickerImageView first = (StickerImageView) picture.getChildAt(picture.getChildCount() - 2);
        StickerImageView second = (StickerImageView) picture.getChildAt(picture.getChildCount() - 1);
        // A down event at 10, 10 falls inside the first sticker. Only that sticker should then
        // show a border background, and the other's background stays null.
        EditorTest.touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        assertNotNull(first.getBackground());
        assertNull(second.getBackground());
    }

    @Test
    public void textWithAChosenColourAndFontComesOntoThePicture() throws Exception {
        SelectedImageActivity editor = EditorTest.openWithPhoto();
        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.rl);
        editor.findViewById(R.id.llText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etText)).setText("Love");
        ((Spinner) dialog.findViewById(R.id.spFont)).setSelection(12);
        dialog.findViewById(R.id.btnColor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        TextView text = (TextView) ((StickerTextView) picture.getChildAt(picture.getChildCount() - 1)).getChildAt(0);
        assertEquals("Love", text.getText().toString());
        assertEquals(-12285748, text.getCurrentTextColor());
        // assertNotSame compares references, here against a fresh TextView's default typeface.
        assertNotSame(new TextView(editor).getTypeface(), text.getTypeface());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        SelectedImageActivity editor = EditorTest.openWithPhoto();
        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.rl);
        // The count is taken before the dialog opens, so a refused text must leave it unchanged.
        int views = picture.getChildCount();
        editor.findViewById(R.id.llText).performClick();
        // etText is left untouched and therefore empty, the case that must be refused.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals("Please type a text", ShadowToast.getTextOfLatestToast());
        assertEquals(views, picture.getChildCount());
    }
}
