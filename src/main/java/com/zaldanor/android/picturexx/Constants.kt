/*
 * Three top-level string constants, each equal to its own name.
 */
package com.zaldanor.android.picturexx

const val generateCount = "generateCount"

const val nsfwActivityShowed = "nsfwActivityShowed"

const val TODAY_FIRST_SOFT_BLOCK = "TODAY_FIRST_SOFT_BLOCK"
