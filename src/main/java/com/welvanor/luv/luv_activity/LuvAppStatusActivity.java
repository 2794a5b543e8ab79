/*
 * Shows a full-screen card that opens the link from the "AppLink" extra when tapped, after a tap
 * sound. Back must be pressed twice within 2 seconds to exit: the first press shows a toast, and
 * the second opens the home screen and ends the process.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.welvanor.luv.luv_globals.LuvGlobals;

import app.databinding.CardFrameBinding;

import rolex.video.status.maker.R;

public class LuvAppStatusActivity extends AppCompatActivity {

    /**
     * Holds the Handler that posts the 2-second reset of exitPending.
     */
    Handler exitHandler;
    boolean exitPending=false;
    Activity activity;
    CardFrameBinding binding;
    private void openUrl(String url){
        Intent openURL=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(openURL);
    }
    private void resetExitPending(){
        exitPending=false;
    }
    private void playTapAndOpenUrl(String url, View view){
        LuvGlobals.playSound(activity, R.raw.button_tap);
        openUrl(url);
    }
    @Override
    public void onBackPressed() {
        // A second press inside the window opens the home screen. System.exit then ends the whole
        // process, not just this activity.
        if (exitPending) {
            exitHandler = null;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            System.exit(0);
        }
        // After 2000 ms the reset runs, and a later press counts as a first press again.
        exitPending = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
        exitHandler=new Handler();
        exitHandler.postDelayed(() -> resetExitPending(),2000L);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_status);
        final String url=getIntent().getStringExtra("AppLink");
        // The URL is read once in onCreate and reused on every tap.
        binding.mainView.setOnClickListener(view -> playTapAndOpenUrl(url, view));
    }
}
