/*
 * Plain AppCompatTextView subclass with no added behaviour, built only through its two-argument
 * constructor.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class JobTypeView(context: Context, attrs: AttributeSet)
    : AppCompatTextView(context, attrs)
