/*
 * Builds a seek bar thumb image. It inflates a layout and colours it by the range the rating falls
 * in, then writes the rating as text. The view is then measured, laid out and drawn into a bitmap,
 * which is returned as a drawable.
 */
package com.brareren.audit2.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.brareren.audit2.R

object SeekBarThum {
    fun getThumb(context: Context, rating: Int, redS: Int, redE: Int, greenS: Int, greenE: Int, amberS: Int, amberE: Int): Drawable {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.seekbar_thumb, null, false)

        val mTvProgress = view.findViewById<View>(R.id.tvProgress) as TextView

        // Amber is tested first, then green, then red, so overlaps resolve in that order. With
        // amber 4..6 and green 5..10, a rating of 5 turns yellow. Red takes any rating at or below
        // redE. A rating that matches none keeps the layout's own background.
        if (rating in amberS..amberE) {
            view.setBackgroundColor(context.resources.getColor(R.color.yellow))
            mTvProgress.setTextColor(context.resources.getColor(R.color.white))
        } else if (rating in greenS..greenE) {
            view.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
            mTvProgress.setTextColor(context.resources.getColor(R.color.white))
        } else if (rating <= redE) {
            view.setBackgroundColor(context.resources.getColor(R.color.pure_red))
            mTvProgress.setTextColor(context.resources.getColor(R.color.white))
        }
        mTvProgress.text = "" + rating
        // Measuring must come before createBitmap because the measured size is zero until then,
        // and a zero width or height makes createBitmap throw.
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The view has no parent, so layout must assign its bounds before draw renders it onto the
        // bitmap canvas.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return BitmapDrawable(context.resources, bitmap)
    }
}
