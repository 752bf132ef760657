/*
 * Exposes DefaultRatio, the 3:4 option, under the JVM class name RatioEntityKt.
 */
@file:JvmName("RatioEntityKt")

package com.zaldanor.android.picturexx.entity

val DefaultRatio = Ratio3To4
