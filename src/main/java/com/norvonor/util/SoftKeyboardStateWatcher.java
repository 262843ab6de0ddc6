package com.norvonor.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the layout of a view's root and tells its listeners when the soft keyboard opens, with
 * the height that it takes, and when it closes. The keyboard counts as open while the window's
 * visible frame leaves out more than a quarter of the root view's height.
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<SoftKeyboardStateListener>();
    private final View view;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int rootHeight = view.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.height();
        if (!isSoftKeyboardOpened && keyboardHeight > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (isSoftKeyboardOpened && keyboardHeight <= rootHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }
}
