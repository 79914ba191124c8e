package com.brareren.audit2.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CustomFloatingActionButton(context: Context): FloatingActionButton(context) {

    // Holds the drawable that is drawn over the button
    private var mBackgroundDrawable: Drawable? = null

    /**
     * Super is not called, so the drawable is drawn only by onDraw, stretched over the full view
     * bounds and ignoring padding.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        mBackgroundDrawable = drawable
        // Redraw the FloatingActionButton to update its appearance
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Call the super method to draw the default appearance
        super.onDraw(canvas)
        // Draw the custom drawable if it has been set
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable?.setBounds(0, 0, width, height)
            mBackgroundDrawable?.draw(canvas)
        }
    }


}
