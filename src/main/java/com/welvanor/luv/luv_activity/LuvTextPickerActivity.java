/*
 * Lets the user edit a list of text entries that arrives as a JSON array in the TextJSON extra,
 * one RecyclerView row per entry. Pressing Done reads each visible row's EditText, applies the
 * entry's text_transform for entries of type text, and writes the result back to that entry's
 * replaced_value. The whole updated array is broadcast only when some row differs from its
 * previous value, and the screen then closes, as it also does on a tap on the root area.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvanor.luv.luv_globals.LuvGlobals;

import app.databinding.PickerSheetBinding;

import adapters.TextPickerAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import rolex.video.status.maker.R;

public class LuvTextPickerActivity extends AppCompatActivity {

    private PickerSheetBinding binding;
    private TextPickerAdapter adapter;
    private Activity activity;
    /**
     * Parsed from the extra and handed to the adapter; onApplyClicked edits these same JSONObjects
     * in place before serialising them.
     */
    private JSONArray textValues;
    /**
     * Becomes true on Done when any row changed and never goes back to false, so it decides
     * whether the broadcast is sent.
     */
    private boolean textChanged = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Portrait is locked on every API level except Android 8.0; the second call replaces the
        // first, so either portrait direction follows the sensor.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_text_picker);

        activity = LuvTextPickerActivity.this;

        //set listener to empty
        binding.mainLayout.setOnClickListener(null);
        binding.bottomLayout.setOnClickListener(null);

        // setOnClickListener sets a view clickable even with a null listener, so the two inner
        // layouts above swallow their taps and only taps on the root outside them go back.
        binding.rootLayout.setOnClickListener(this::onBackClicked);

        String stringJson = getIntent().getStringExtra("TextJSON");

        try {
            // If parsing fails, neither the adapter nor the Done listener is set, so the list
            // stays empty and Done does nothing.
            textValues = new JSONArray(stringJson);
            adapter = new TextPickerAdapter(textValues, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.pickerList.setLayoutManager(linearLayoutManager);
            binding.pickerList.setAdapter(adapter);
            binding.doneCard.setOnClickListener(view -> onApplyClicked(linearLayoutManager, view));
        } catch (JSONException e) {
            Log.e("TextJSON>>>", Log.getStackTraceString(e));
        }
    }

    private void onBackClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onApplyClicked(LinearLayoutManager linearLayoutManager, View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);

        // findViewByPosition returns null for rows with no view attached, such as rows scrolled
        // off screen, so those entries keep their stored value; each entry has its own try, so one
        // failing entry does not stop the others.
        for (int i = 0; i < adapter.getItemCount(); i++) {

            try {
                LinearLayout linearLayout = (LinearLayout) linearLayoutManager.findViewByPosition(i);

                EditText editText = null;
                if (linearLayout != null) {
                    editText = linearLayout.findViewById(R.id.et_name);
                }


                if (editText != null) {
                    // Read before replaced_value is overwritten, for the change check below.
                    String previousText = textValues.getJSONObject(i).getString("replaced_value");
                    if (!(editText.getText().toString().isEmpty())) {
                        String newtext = editText.getText().toString();
                        // Only text entries are transformed, and an unknown text_transform leaves
                        // the text as typed; for example "hello world" with uppercase is stored as
                        // "HELLO WORLD". A missing text_transform key throws before put, so that
                        // entry is skipped.
                        if (textValues.getJSONObject(i).getString("type").equals("text")) {
                            String textTranform = textValues.getJSONObject(i).getString("text_transform");
                            switch (textTranform) {
                                case "uppercase":
                                    newtext = newtext.toUpperCase();
                                    break;
                                case "lowercase":
                                    newtext = newtext.toLowerCase();
                                    break;
                                case "capitalize":
                                    newtext = LuvGlobals.toTitleCase(newtext);
                                    break;
                            }
                        }
                        textValues.getJSONObject(i).put("replaced_value", newtext);
                    } else {
                        // An emptied field clears the stored value rather than keeping the old
                        // one.
                        textValues.getJSONObject(i).put("replaced_value", "");
                    }

                    // Compares the text as typed, ignoring case, with the value before this pass,
                    // so "hello" against a stored "HELLO" is not a change.
                    if (!editText.getText().toString().equalsIgnoreCase(previousText))
                        textChanged = true;
                }
            } catch (Exception e) {
                Log.e("textJson>>>", Log.getStackTraceString(e));
            }
        }
        // IsTextPicker marks the broadcast's source, and TextValues carries the whole array as one
        // JSON string.
        Intent intent = new Intent("com.welvanor.luv.luv_activity.BR_NEW_IMAGE_CHANGE");
        intent.putExtra("IsTextPicker", true);
        intent.putExtra("TextValues", textValues.toString());
        if (textChanged) LuvTextPickerActivity.this.sendBroadcast(intent);

        // Closes the screen whether or not anything was broadcast.
        onBackPressed();
    }
}
