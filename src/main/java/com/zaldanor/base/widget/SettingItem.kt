package com.zaldanor.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A row of the settings screen: its title, tapped to open what it names. */
class SettingItem(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
