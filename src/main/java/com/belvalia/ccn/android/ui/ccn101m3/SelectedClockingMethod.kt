/*
 * Represents the clocking method a user picked as one of three Parcelable variants: Wi-Fi, GPS or
 * FaceDo device. Every variant carries the shared id and name plus its own payload. Each
 * writeToParcel writes fields in a fixed order, and its CREATOR reads them back in exactly that
 * order, so the two must always be changed together.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import android.os.Parcel
import android.os.Parcelable
import com.ralvovo.ama.data.GeoPoint
import java.io.Serializable

/**
 * Being sealed, the only subclasses are the three declared here, so a when over a selection can be
 * exhaustive; id and name are open so each data class can override them as its own constructor
 * properties.
 */
sealed class SelectedClockingMethod(
    open val id: Int,
    open val name: String
) : Parcelable {
    data class SelectedWifiData(
        override val id: Int,
        override val name: String,
        val macAddress: String
    ) : SelectedClockingMethod(id, name) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeString(macAddress)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectedWifiData> {
                // Reads id, name and then MAC address, mirroring writeToParcel; the non-null
                // assertions match the non-null fields that were written.
                override fun createFromParcel(parcel: Parcel): SelectedWifiData = SelectedWifiData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<SelectedWifiData?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class SelectedGPSData(
        override val id: Int,
        override val name: String,
        val geoPoint: GeoPoint,
        val isRemote: Boolean = false
    ): SelectedClockingMethod(id, name) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            // The point goes through Java serialization, which is why createFromParcel casts
            // readSerializable back to GeoPoint.
            out.writeSerializable(geoPoint as Serializable)
            // The flag is stored as an int; the reader treats any non-zero value as true, so 1
            // becomes true and 0 becomes false.
            out.writeInt(if (isRemote) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectedGPSData> {
                override fun createFromParcel(parcel: Parcel): SelectedGPSData = SelectedGPSData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as GeoPoint,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<SelectedGPSData?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class SelectedFaceDoData(
        override val id: Int,
        override val name: String,
        val faceDoDeviceOid: Int
    ): SelectedClockingMethod(id, name) {
        /**
         * The device oid travels as a plain int after id and name, matching the read order below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeInt(faceDoDeviceOid)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectedFaceDoData> {
                override fun createFromParcel(parcel: Parcel): SelectedFaceDoData = SelectedFaceDoData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )

                override fun newArray(size: Int): Array<SelectedFaceDoData?> =
                    arrayOfNulls(size)
            }
        }
    }
}
