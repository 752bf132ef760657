/*
 * Carries the parameters of an AI photo generation request and flattens them into a Parcel by
 * hand. writeToParcel and createFromParcel must handle the fields in exactly the same order,
 * because a Parcel has no field names; adding or moving a field on one side only shifts every
 * later read.
 */
package com.zaldanor.android.picturexx.entity

import android.os.Parcel
import android.os.Parcelable

class GenerateAiPhotoEntity(
    val prompt: String,
    val ratio: String,
    val style: String,
    val referenceUrl: String?,
    val relevance: Int?,
    val styleId: Int?,
    val controlnet: String?,
    val vipTemplate: Boolean,
    val groupId: Int?,
    val styleIndex: Int?,
    val promptSensitiveLevel: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt)
        parcel.writeString(ratio)
        parcel.writeString(style)
        parcel.writeString(referenceUrl)
        // Each nullable Int is written as a presence flag and then the value: relevance = 5 writes
        // 1 then 5, while null writes only 0.
        relevance?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        styleId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(controlnet)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (vipTemplate) 1 else 0)
        groupId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        styleIndex?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        promptSensitiveLevel?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenerateAiPhotoEntity> {
        override fun createFromParcel(parcel: Parcel): GenerateAiPhotoEntity {
            return GenerateAiPhotoEntity(
                prompt = parcel.readString()!!,
                ratio = parcel.readString()!!,
                style = parcel.readString()!!,
                referenceUrl = parcel.readString(),
                relevance = if (parcel.readInt() != 0) parcel.readInt() else null,
                styleId = if (parcel.readInt() != 0) parcel.readInt() else null,
                controlnet = parcel.readString(),
                vipTemplate = parcel.readInt() != 0,
                groupId = if (parcel.readInt() != 0) parcel.readInt() else null,
                styleIndex = if (parcel.readInt() != 0) parcel.readInt() else null,
                promptSensitiveLevel = if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<GenerateAiPhotoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
