package com.brareren.audit2.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brareren.audit2.R

/**
 * Draws layouts into drawables, e.g. the notification bell with its unread count.
 */
object Converter {

    private const val ICON_SIZE_DP = 32f

    /**
     * Renders badge_icon_layout, showing drawableId with count on its badge, into a Drawable for
     * a menu item.
     */
    fun convertLayoutToImage(context: Context, count: Int, drawableId: Int): Drawable {
        val view = LayoutInflater.from(context).inflate(R.layout.badge_icon_layout, null)
        view.findViewById<ImageView>(R.id.icon_badge).setImageResource(drawableId)
        view.findViewById<TextView>(R.id.count).text = if (count > 99) "99+" else count.toString()
        view.findViewById<View>(R.id.counterValuePanel).visibility =
            if (count > 0) View.VISIBLE else View.GONE

        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, ICON_SIZE_DP, context.resources.displayMetrics
        ).toInt()
        val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return BitmapDrawable(context.resources, bitmap)
    }
}
