/*
 * Small stateless extension helpers for strings, resources, LiveData and views. They clean
 * nullable text, read strings through the application instance, avoid duplicate LiveData
 * observers, toggle visibility, load images with Picasso and block spinner touches. Each acts only
 * on its receiver and arguments.
 */
package com.brareren.audit2.utils

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.brareren.audit2.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Returns "" for null, empty or the literal text "null", as produced when a null value is turned
 * into a string. Any other value comes back unchanged.
 */
fun String?.getNotNullString(): String {
    if(this.isNullOrEmpty() || this=="null")
        return ""
    return this
}

fun Any.getStringFromAppContext(string: Int): String {
    return MyApp.instance.getString(string)?: ""

}

/**
 * Skips the call while any observer is active, so a repeated call adds no duplicate. Inactive
 * observers are not counted, so one can still be added when the existing ones are stopped.
 */
fun <T> LiveData<T>.observerIfNotObserved(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>) {
    if (hasActiveObservers()) {
        return
    }
    observe(lifecycleOwner, observer)

}

@JvmName("showHideView")
fun showHide(view: View, show: Boolean) = view.showHide(show)

fun View.showHide(show: Boolean){
     // GONE also frees the view's layout space, unlike INVISIBLE.
     visibility = if(show) View.VISIBLE else View.GONE
}


fun ImageView.setImageWithPicasso(imageUrl: String?, callback: Callback? = null) {
    Picasso.get()
        .load(imageUrl)
        .into(this, callback)
}

fun Spinner.disable(){
    // Returning true consumes every touch, so the dropdown never opens even though the spinner
    // stays enabled.
    setOnTouchListener { _, _ -> true}
    setBackgroundColor(ContextCompat.getColor(context, R.color.transparant));
}
