/*
 * Room type converters that store Date as epoch milliseconds and lists of RectF as Gson JSON text.
 */
package com.zaldanor.android.picturexx.db

import android.graphics.RectF
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class DataConverts {

    @TypeConverter
    fun longToDate(value: Long): Date {
        return Date(value)
    }

    @TypeConverter
    fun dateToLong(date: Date?): Long {
        // A null Date is stored as 0, so it reads back as Date(0), not null.
        return date?.time ?: 0L
    }

    @TypeConverter
    fun itemRegionListToString(data: List<RectF>): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun stringToItemRegionList(data: String): List<RectF> {
        // TypeToken keeps the generic List<RectF> element type that Gson needs.
        val type = object : TypeToken<List<RectF>>() {}.type
        return Gson().fromJson(data, type)
    }
}
