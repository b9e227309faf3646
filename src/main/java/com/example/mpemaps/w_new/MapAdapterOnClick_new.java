/*
 * Callback for a tapped catalogue row, given its item and position.
 */
package com.example.mpemaps.w_new;

public interface MapAdapterOnClick_new {
    void onClick(ShEntity item, int position);
}
