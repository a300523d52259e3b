/*
 * Builds a horizontal, centred row from the view__button layout and keeps its icon and label
 * views; each text, size, icon and tint setter forwards to one of the two. The label's first text
 * comes from android:text in the layout, and a disabled button is drawn at half opacity.
 */
package com.telsaria.taxi.mobile.driver.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telsaria.taxi.mobile.driver.databinding.ViewButtonBinding;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * A dialog button: an optional icon before its text. Without an icon only the text shows.
 */
public class ButtonView extends LinearLayout {
    private final AppCompatImageView iconView;
    private final AppCompatTextView textView;

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Passing this as the root attaches the layout's views to this button, so the binding and
        // the id lookups below search its own children.
        ViewButtonBinding binding = ViewButtonBinding.bind(inflate(context, R.layout.view__button, this));
        iconView = binding.getRoot().findViewById(R.id.buttonView_iconImageView);
        textView = binding.getRoot().findViewById(R.id.buttonView_textView);
        // a label given in the layout (android:text)
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        // getText returns null when the attribute is absent, which leaves the label empty; recycle
        // must follow so the TypedArray is released.
        textView.setText(a.getText(0));
        a.recycle();
        setClickable(true);
        setFocusable(true);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    /** The label's text size in sp (the font settings preview sets it). */
    public float getTextSize() {
        // TextView reports its size in pixels, so dividing by scaledDensity gives sp, the unit
        // that setTextSize(float) takes: 42 px at a scaledDensity of 2.625 reads back as 16.
        return textView.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        textView.setTextSize(size);
    }

    public void setIconDrawable(@DrawableRes int resId) {
        setIconDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        // GONE rather than INVISIBLE, so a button without an icon keeps no space for it.
        iconView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setIconColorFilter(int color) {
        // SRC_IN paints the colour only where the icon has pixels, keeping its shape and
        // transparency.
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void clearIconColorFilter() {
        iconView.clearColorFilter();
    }

    public int colorCompat(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * Same result as colorCompat, under a second name.
     */
    public int getColorCompat(@ColorRes int resId) {
        return colorCompat(resId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled button stays readable but is dimmed.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
