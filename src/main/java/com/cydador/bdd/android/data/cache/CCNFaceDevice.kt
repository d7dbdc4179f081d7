/*
 * ORMLite entity for one row of ccn_face_device, keyed by deviceOid and grouped by tid.
 */
package com.cydador.bdd.android.data.cache

import com.belvalia.ccn.android.data.FaceDeviceCfgData
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = CCNFaceDevice.TABLE)
data class CCNFaceDevice @JvmOverloads constructor(
    @DatabaseField(
        columnName = CCNFaceDevice._ID, canBeNull = false, id = true, uniqueIndex = true
    )
    var deviceOid: Int = -1,
    @DatabaseField(
        columnName = CCNFaceDevice.NAME, canBeNull = false
    )
    var name: String = "",
    @DatabaseField(
        columnName = CCNFaceDevice.TID, canBeNull = false
    )
    var tid: String = ""
) {
    companion object {
        const val TABLE = "ccn_face_device"
        const val _ID = "_id"
        const val NAME = "name"
        const val TID = "tid"

        /**
         * Copies deviceOid and name from the config data and attaches the given tid.
         */
        fun parse(ebo: FaceDeviceCfgData, tid: String): CCNFaceDevice {
            return CCNFaceDevice(
                deviceOid = ebo.deviceOid,
                name = ebo.name,
                tid = tid,
            )
        }
    }
}
