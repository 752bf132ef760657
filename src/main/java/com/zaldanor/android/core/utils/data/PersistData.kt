/*
 * Keeps values in a private SharedPreferences file. A value the preferences cannot hold is turned
 * into its Java serialization, encoded as Base64 and marked with a prefix. get looks for that
 * prefix to decide whether to deserialize; any other value comes back as stored.
 */
package com.zaldanor.android.core.utils.data

import android.content.Context
import android.util.Base64
import com.zaldanor.utils.UtilsApp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Values kept across starts, in SharedPreferences: numbers, booleans and strings as themselves,
 * other values (lists of models) Java-serialized; a null value removes the key.
 */
object PersistData {
    /**
     * A plain String that begins with this prefix would be read back as serialized data, so stored
     * strings must not start with it.
     */
    private const val SERIALIZED = "serialized:"

    private val prefs get() = UtilsApp.getApp().getSharedPreferences("persist_data", Context.MODE_PRIVATE)

    fun set(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> {
                val bytes = ByteArrayOutputStream()
                ObjectOutputStream(bytes).use { it.writeObject(value) }
                editor.putString(key, SERIALIZED + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
            }
        }
        // apply writes to disk in the background, but get in this process sees the new value at
        // once.
        editor.apply()
    }

    fun get(key: String): Any? {
        val value = prefs.all[key]
        if (value is String && value.startsWith(SERIALIZED)) {
            val bytes = Base64.decode(value.substring(SERIALIZED.length), Base64.NO_WRAP)
            return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
        }
        return value
    }

    /**
     * The default is returned only when the key is missing. The cast is unchecked, so a stored Int
     * read with a Long default fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = (get(key) ?: default) as T
}
