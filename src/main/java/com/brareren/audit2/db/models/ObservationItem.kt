/*
 * Describes one stored row of the observation_items table, linked to an audit through auditId, and
 * parcelable so it can be passed between Android components.
 */
package com.brareren.audit2.db.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "observation_items")
data class ObservationItem(
    @PrimaryKey(autoGenerate = true) val id : Int,
    val auditDate: String,
    val auditId: Int,
    val area: String,
    val pest: String,
    val image: String,
    val actionbyhicare: String,
    val recommendation: String,
    val status: String,
    val isSync: Int,

    ) : Parcelable {

    /**
     * Lists every field and quotes the string ones, so an empty value still shows as a pair of
     * quotes.
     */
    override fun toString(): String {
        return "ObservationItem(id=$id, auditDate='$auditDate', auditId=$auditId, area='$area', pest='$pest', image='$image', actionbyhicare='$actionbyhicare', recommendation='$recommendation', status='$status', isSync=$isSync)"
    }
}
