package com.welvanor.luv.other_tools.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import rolex.video.status.maker.R;

/**
 * The "checking link" dialog shown while a pasted link is looked up. Callers keep the instance,
 * dismiss it when a response arrives and listen to show and dismiss.
 */
public class CheckingDialogClass extends Dialog {

    public CheckingDialogClass(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_checking_url);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
