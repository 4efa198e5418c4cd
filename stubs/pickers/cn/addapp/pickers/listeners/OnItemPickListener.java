// Stand-in for AndroidPicker (cn.addapp.pickers, not served): told the index and item picked in a SinglePicker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
