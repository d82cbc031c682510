package com.selnelix.beautifullovepictureframes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A strip that scrolls sideways through all the views of its adapter, and reports a tap on one
 * with that item's position. The listener gets no AdapterView, as this view is none.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout items;
    private AdapterView.OnItemClickListener onItemClickListener;
    private ListAdapter adapter;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        // This is the only child and holds every item. EditorTest reaches items through
        // getChildAt(0).
        addView(items);
    }

    /**
     * Replaces the items with the adapter's views, one for each of its positions.
     */
    public void setAdapter(final ListAdapter adapter) {
        this.adapter = adapter;
        // Old items are removed first, so a second call replaces them rather than appending.
        items.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied to a final local so each click reports its own position.
            final int position = i;
            // A null convertView means nothing is recycled, and every item is built up front.
            View item = adapter.getView(position, null, items);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at tap time, so a listener set after setAdapter still applies.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                    }
                }
            });
            items.addView(item);
        }
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
