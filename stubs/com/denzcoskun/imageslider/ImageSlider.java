// Stand-in for com.denzcoskun.imageslider.ImageSlider (ImageSlideshow library, not served by the
// registry). Shows the slides given to setImageList one at a time; a tap moves to the next one.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {

    private final ImageView imageView;

    private final List<SlideModel> slides = new ArrayList<>();

    private int current;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> showSlide(current + 1));
    }

    public void setImageList(List<SlideModel> imageList) {
        slides.clear();
        slides.addAll(imageList);
        showSlide(0);
    }

    private void showSlide(int index) {
        if (slides.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        current = index % slides.size();
        SlideModel slide = slides.get(current);
        // Every slide is shown FIT_CENTER whatever its scale type, and slides change only by a
        // tap. The library pages its slides in a pager that also moves by swiping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (slide.getImagePath() != null) {
            imageView.setImageResource(slide.getImagePath());
        }
    }
}
