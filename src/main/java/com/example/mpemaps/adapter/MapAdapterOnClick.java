/*
 * Callback for a tapped map row, given its item, position and picture view.
 */
package com.example.mpemaps.adapter;

import android.widget.ImageView;

import com.example.mpemaps.entity.MapEntity;

public interface MapAdapterOnClick {
    void onClick(MapEntity item, int position, ImageView imageView);
}
