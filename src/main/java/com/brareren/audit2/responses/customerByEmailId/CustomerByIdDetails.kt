/*
 * Holds one customer account record parsed from JSON by Gson and carried between Android
 * components as a Parcelable or Serializable. Gson fills the annotated fields from the matching
 * JSON keys. writeToParcel writes every field in a fixed order, and the secondary constructor
 * reads them back in that same order, so both lists must change together. CREATOR is what Android
 * calls to rebuild instances and arrays from a Parcel.
 */
package com.brareren.audit2.responses.customerByEmailId

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null or a text value, so Gson can leave out any JSON key
 * and a record can be built with no arguments.
 */
data class CustomerByIdDetails(
    @SerializedName("Customer_id__c"   ) val customerIdC       : String?        = null,
    @SerializedName("Alternate_Mobile__c") val alternateMobileC: String?        = null,
    @SerializedName("Sub_Type__r"      ) val subTypeR          : SubTypeR?      = null,
    @SerializedName("BillingCity"      ) val billingCity       : String?        = null,
    @SerializedName("Account_Type__c"  ) val accountTypeC      : String?        = null,
    @SerializedName("Customer_Type__r" ) val customerTypeR     : CustomerTypeR? = null,
    @SerializedName("HR_ShippingRegion__r"      ) val hRShippingRegionR  : HRShippingRegionR?       = null,
    @SerializedName("Name"             ) val name              : String?        = null,
    @SerializedName("Account_Lat__c"   ) val accountLatC       : String?        = null,
    @SerializedName("Building_Name__c" ) val buildingNameC     : String?        = null,
    @SerializedName("BillingPostalCode") val billingPostalCode : String?        = null,
    @SerializedName("Account_Long__c"  ) val accountLongC      : String?        = null,
    @SerializedName("Mobile__c"        ) val mobileC           : String?        = null,
    @SerializedName("Location__Longitude__s"   ) val locationLongitudeS    : String?     = null,
    @SerializedName("Flat_Number__c"   ) val flatNumberC       : String?        = null,
    @SerializedName("BillingCountry"   ) val billingCountry    : String?        = null,
    @SerializedName("BillingStreet"    ) val billingStreet     : String?        = null,
    @SerializedName("Landmark__c"      ) val landmarkC         : String?        = null,
    @SerializedName("First_Name__c"    ) val firstNameC        : String?        = null,
    @SerializedName("Location__Latitude__s"    ) val locationLatitudeS        : String?     = null,
    @SerializedName("Id"               ) val id                : String?        = null,
    @SerializedName("BillingState"     ) val billingState      : String?        = null,
    @SerializedName("Last_Name__c"     ) val lastNameC         : String?        = null,
    @SerializedName("Email__c"     ) val emailC                : String?        = null,
    var contactPersonD       : String? = null,
    var locationSize         : String? = "null",
    val addressD             : String? = null,
):Serializable,Parcelable {
    // Arguments are read positionally in the exact order writeToParcel writes them. A mismatch
    // would shift every later value into the wrong field. The three nested objects are read with
    // their own class loaders.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SubTypeR::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CustomerTypeR::class.java.classLoader),
        parcel.readParcelable(HRShippingRegionR::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(), ){

    }

    // Joins the customer id and name with a slash: customerIdC "42" and name "North" give
    // "42/North". A null field shows as "null".
    override fun toString(): String {
        return "$customerIdC/$name"
    }

    // Writes all 27 constructor fields in constructor order. writeString and writeParcelable both
    // accept null, so absent values round-trip as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerIdC)
        parcel.writeString(alternateMobileC)
        parcel.writeParcelable(subTypeR, flags)
        parcel.writeString(billingCity)
        parcel.writeString(accountTypeC)
        parcel.writeParcelable(customerTypeR, flags)
        parcel.writeParcelable(hRShippingRegionR, flags)
        parcel.writeString(name)
        parcel.writeString(accountLatC)
        parcel.writeString(buildingNameC)
        parcel.writeString(billingPostalCode)
        parcel.writeString(accountLongC)
        parcel.writeString(mobileC)
        parcel.writeString(locationLongitudeS)
        parcel.writeString(flatNumberC)
        parcel.writeString(billingCountry)
        parcel.writeString(billingStreet)
        parcel.writeString(landmarkC)
        parcel.writeString(firstNameC)
        parcel.writeString(locationLatitudeS)
        parcel.writeString(id)
        parcel.writeString(billingState)
        parcel.writeString(lastNameC)
        parcel.writeString(emailC)
        parcel.writeString(contactPersonD)
        parcel.writeString(locationSize)
        parcel.writeString(addressD)
    }

    // Zero marks the parcel as holding no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this companion through the static CREATOR field it exposes, to rebuild records
    // from a Parcel.
    companion object CREATOR : Parcelable.Creator<CustomerByIdDetails> {
        override fun createFromParcel(parcel: Parcel): CustomerByIdDetails {
            return CustomerByIdDetails(parcel)
        }

        /**
         * Used when Android unparcels an array; the slots start as null until filled.
         */
        override fun newArray(size: Int): Array<CustomerByIdDetails?> {
            return arrayOfNulls(size)
        }
    }
}
