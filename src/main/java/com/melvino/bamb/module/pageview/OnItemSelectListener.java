/*
 * Callback that receives the list index of a tapped touch area.
 */
package com.melvino.bamb.module.pageview;

public interface OnItemSelectListener {

    void onItemSelect(int posotion);
}
