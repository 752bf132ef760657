/*
 * Declares an empty class with no members.
 */
package com.zaldanor.android.guide.memo12763.model

class VIPXXXXAHeaderItem
