// Stand-in for Android-PickerView: told the index that the user picked on a WheelView.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
