// Stand-in for the Android-PickerView wheel (com.contrarywind), which no registry here serves.
// The items a WheelView shows; each is shown as its toString().
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
