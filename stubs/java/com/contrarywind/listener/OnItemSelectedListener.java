// Stand-in for the Android-PickerView wheel (com.contrarywind), which no registry here serves.
// Told the index a WheelView settled on after the user moved it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
