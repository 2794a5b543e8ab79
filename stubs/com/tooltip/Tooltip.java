// Stand-in for com.tooltip.Tooltip (the "Tooltip" view library, not served by the registry).
// Only the members the app calls: Tooltip.Builder(View) with setCancelable, setCornerRadius,
// setPadding, setText, setTextColor, setBackgroundColor and build, then show and dismiss.
// It is a plain PopupWindow holding a TextView on a rounded background, shown below the anchor.
package com.tooltip;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    private final View anchorView;
    private final PopupWindow popupWindow;

    private Tooltip(Builder builder) {
        anchorView = builder.anchorView;

        TextView textView = new TextView(anchorView.getContext());
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        textView.setBackground(background);

        popupWindow = new PopupWindow(textView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A cancelable tooltip closes on a touch outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(builder.cancelable);
        popupWindow.setFocusable(builder.cancelable);
    }

    /** Shows the tooltip below its anchor view; does nothing if it is already showing. */
    public void show() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static final class Builder {
        private final View anchorView;
        private boolean cancelable;
        private float cornerRadius;
        private int padding;
        private CharSequence text;
        private int textColor = 0xFFFFFFFF;
        private int backgroundColor = 0xFF000000;

        public Builder(View anchorView) {
            this.anchorView = anchorView;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
