/*
 * Builds each strip item with StickerAdapter.thumb from the frame's thumbnail; convertView is
 * ignored, so each call makes a new view, which HorizontalListView requests once per position.
 */
package com.selnelix.beautifullovepictureframes.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each frame's thumbnail in the Frame strip.
 */
public class FrameAdapter extends ArrayAdapter<FrameModel> {
    public FrameAdapter(Context context, ArrayList<FrameModel> frameList) {
        super(context, 0, frameList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return StickerAdapter.thumb(getContext(), getItem(position).getThumbId());
    }
}
