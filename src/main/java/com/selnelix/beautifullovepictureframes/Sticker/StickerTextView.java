/*
 * Holds a TextView as the sticker's content, beneath StickerView's delete control, and forwards
 * text, colour and font to it. setFont maps each name in AddTextDialog.FONTS to the matching Utils
 * loader, so the list and the switch must name the same fonts, and adding a font means changing
 * both.
 */
package com.selnelix.beautifullovepictureframes.Sticker;

import android.content.Context;
import android.widget.TextView;

import com.selnelix.beautifullovepictureframes.view.Utils;

/**
 * A sticker that shows a text in a colour and one of the fonts of Utils.
 */
public class StickerTextView extends StickerView {
    private final TextView text;

    public StickerTextView(Context context, StickerClickListner listener) {
        super(context, listener);
        text = new TextView(context);
        // setTextSize with one argument takes scaled pixels, so 32 grows with the user's font-size
        // setting.
        text.setTextSize(32);
        addContent(text);
    }

    public void setText(String value) {
        text.setText(value);
    }

    public void setColor(int color) {
        text.setTextColor(color);
    }

    /**
     * The font is named as in AddTextDialog.FONTS, after the Utils getter that loads it.
     */
    public void setFont(String font) {
        Context c = getContext();
        // A name with no case leaves the current typeface unchanged; a null name throws
        // NullPointerException, as any String switch does.
        switch (font) {
            case "CircleOfLove": text.setTypeface(Utils.GetCircleOfLove(c)); break;
            case "EvelynsHeart": text.setTypeface(Utils.GetEvelynsHeart(c)); break;
            case "FilxGirl": text.setTypeface(Utils.GetFilxGirl(c)); break;
            case "HeartsNormal": text.setTypeface(Utils.GetHeartsNormal(c)); break;
            case "Heather": text.setTypeface(Utils.GetHeather(c)); break;
            case "JeanSunHoBold": text.setTypeface(Utils.GetJeanSunHoBold(c)); break;
            case "KissMeQuick": text.setTypeface(Utils.GetKissMeQuick(c)); break;
            case "LoveLetters": text.setTypeface(Utils.GetLoveLetters(c)); break;
            case "Piny": text.setTypeface(Utils.GetPiny(c)); break;
            case "WordSoftLove": text.setTypeface(Utils.GetWordSoftLove(c)); break;
            case "QueenLeela": text.setTypeface(Utils.GetQueenLeela(c)); break;
            case "Romentic": text.setTypeface(Utils.GetRomentic(c)); break;
            case "Times": text.setTypeface(Utils.GetTimes(c)); break;
            case "Valentine": text.setTypeface(Utils.GetValentine(c)); break;
            case "VanessasValentine": text.setTypeface(Utils.GetVanessasValentine(c)); break;
        }
    }
}
