// A small stand-in for the old support-library class android.support.v4.view.GestureDetectorCompat,
// which compact-calendar-view 3.0.0 calls and no Jetifier rewrites here. Only the members that
// library calls, delegating to androidx.core.view.GestureDetectorCompat.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {

    private final androidx.core.view.GestureDetectorCompat delegate;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        delegate = new androidx.core.view.GestureDetectorCompat(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return delegate.onTouchEvent(event);
    }
}
