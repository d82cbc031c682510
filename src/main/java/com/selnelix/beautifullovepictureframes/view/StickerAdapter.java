package com.selnelix.beautifullovepictureframes.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each sticker drawable in the Sticker strip.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {
    public StickerAdapter(Context context, ArrayList<Integer> stickerList) {
        super(context, 0, stickerList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The Integer item is a drawable id, which is unboxed for thumb.
        return thumb(getContext(), getItem(position));
    }

    /**
     * An item of a strip: the drawable with some room around it. FrameAdapter shows its thumbnails
     * the same way.
     */
    static ImageView thumb(Context context, int resId) {
        ImageView thumb = new ImageView(context);
        // The padding is 8 pixels on each side and is not scaled by density.
        thumb.setPadding(8, 8, 8, 8);
        thumb.setImageResource(resId);
        return thumb;
    }
}
