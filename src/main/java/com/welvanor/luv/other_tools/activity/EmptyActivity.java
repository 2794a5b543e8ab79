/*
 * Opens MainActivity at once and finishes itself, using a fade transition only when the showAnim
 * extra is true.
 */
package com.welvanor.luv.other_tools.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import rolex.video.status.maker.R;

public class EmptyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        boolean isCreate = getIntent().getBooleanExtra("showAnim", false);

        startActivity(new Intent(this, MainActivity.class));

        // overridePendingTransition applies to the launch just made; showAnim defaults to false,
        // so callers that omit it get the default transition.
        if (isCreate)
            overridePendingTransition(R.anim.activity_enter_alpha_open, R.anim.activity_enter_alpha);

        // Finishing removes this activity from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }
}
