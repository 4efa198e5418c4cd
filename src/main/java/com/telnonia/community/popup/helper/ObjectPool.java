/*
 * Fixed-capacity stack of weak references. push stores an item on top, and pop removes and returns
 * the most recent one.
 */
package com.telnonia.community.popup.helper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 弱引用对象池
 *
 */
public class ObjectPool<T> {
    private WeakReference<T>[] items;
    private int top = -1;

    @SuppressWarnings("unchecked")
    public ObjectPool(int size) {
        items = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    public synchronized T pop() {
        if (top == -1 || top > items.length)
            return null;

        // Returns null if the stored object has already been garbage-collected; the slot is still
        // cleared and top still moves down.
        T t = items[top].get();
        items[top] = null;
        top--;
        return t;
    }

    public synchronized boolean push(T item) {
        if (top == -1 || top < items.length - 1) {
            top++;
            items[top] = new WeakReference<T>(item);
            return true;
        }

        return false;
    }
}
