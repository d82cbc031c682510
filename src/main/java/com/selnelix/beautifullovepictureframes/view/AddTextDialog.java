/*
 * Collects a text, colour and font for a text sticker and passes them to the editor's AddText. The
 * first constructor starts from Constants.color and the first font; the colour button dismisses
 * this dialog and hands back the current text and selected font, so that a new dialog can be built
 * with the chosen colour through the second constructor. The fields hold that state only until
 * onCreate puts it into the views.
 */
package com.selnelix.beautifullovepictureframes.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.selnelix.beautifullovepictureframes.R;
import com.selnelix.beautifullovepictureframes.SelectedImageActivity;

import java.util.Arrays;

/**
 * The Text button's dialog: the text, its colour and one of the fonts of Utils. The colour button
 * hands the text and font to AddText.selectcolor, which opens the picker and then this dialog
 * again with the colour chosen; OK hands all to AddText.setTextview.
 */
public class AddTextDialog extends Dialog {
    /**
     * Named after the Utils getters that load them, in their order.
     */
    public static final String[] FONTS = {"CircleOfLove", "EvelynsHeart", "FilxGirl", "HeartsNormal",
            "Heather", "JeanSunHoBold", "KissMeQuick", "LoveLetters", "Piny", "WordSoftLove",
            "QueenLeela", "Romentic", "Times", "Valentine", "VanessasValentine"};
    private SelectedImageActivity.AddText addText;
    private int color;
    private String text;
    private String font;

    public AddTextDialog(Context context, String text, SelectedImageActivity.AddText addText) {
        // FONTS[0] is the default font, and Constants.color is read here at construction.
        this(context, addText, Constants.color, text, FONTS[0]);
    }

    public AddTextDialog(Context context, SelectedImageActivity.AddText addText, int color, String text, String font) {
        super(context);
        this.addText = addText;
        this.color = color;
        this.text = text;
        this.font = font;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Add text");
        setContentView(R.layout.dialog_add_text);
        final EditText etText = findViewById(R.id.etText);
        etText.setText(text);
        etText.setTextColor(color);
        final Spinner spFont = findViewById(R.id.spFont);
        spFont.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, FONTS));
        // Restores the font chosen before a colour round trip; the name must be in FONTS, or
        // indexOf gives -1.
        spFont.setSelection(Arrays.asList(FONTS).indexOf(font));
        findViewById(R.id.btnColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                addText.selectcolor(etText.getText().toString(), (String) spFont.getSelectedItem());
            }
        });
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String typed = etText.getText().toString();
                // Text of only spaces is refused too, and the dialog stays open for another try.
                if (typed.trim().isEmpty()) {
                    Toast.makeText(getContext(), "Please type a text", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The colour passed is this dialog's field, not read from the EditText, and the
                // last argument is empty on this path.
                addText.setTextview(typed, color, (String) spFont.getSelectedItem(), "");
                dismiss();
            }
        });
    }
}
