/*
 * Callback for a click on the music item at a given adapter position.
 */
package com.melvino.bamb.module.interfaces;

public interface FlipAdapterListener {
    void onMusicItemClick(int position);
}
