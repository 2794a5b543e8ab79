/*
 * Turns a JSONArray of field descriptors into a list of input rows, one row per object, and writes
 * date picks back into that same array. onBindViewHolder reads each object's "type" and calls the
 * matching binder: "text" gives a letters-only field, "counter" a numeric field, and "date" a
 * read-only field that opens a dialog. The dialog's clear and ok buttons update date, month, year
 * and, for time fields, hour and minutes at the row's current position in jsonArray, so whoever
 * passed in the array sees the result. Each binder sets the EditText's filters, touch focus and
 * click listener itself, because a recycled row may have been bound as another type.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScheduleDialogBinding;
import app.databinding.TextInputBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rolex.video.status.maker.R;

public class TextPickerAdapter extends RecyclerView.Adapter<TextPickerAdapter.TextPickerViewHolder> {
    private Activity activity;
    /**
     * This array is shared with the caller and written in place by clearDate and saveDate, and
     * each row indexes into it by its binding adapter position.
     */
    private JSONArray jsonArray;

    class TextPickerViewHolder extends RecyclerView.ViewHolder {
        TextInputBinding binding;
        /**
         * Per holder, this tracks whether the date step of a date-plus-time pick has passed.
         * showDatePicker resets it for each new dialog.
         */
        boolean dateSet = false;

        TextPickerViewHolder(TextInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Clearing the filters and the click listener removes what a text or date binding left on
         * a recycled row, so digits are accepted and a tap raises the keyboard instead of opening
         * the date dialog.
         */
        void bindNumberField(JSONObject jsonObject) {
            binding.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.inputEditText.setFilters(new InputFilter[0]);
            binding.inputEditText.setFocusableInTouchMode(true);
            binding.inputEditText.setOnClickListener(null);
            try {
                binding.inputLayout.setHint(jsonObject.getString("label"));
                binding.inputLayout.setTypeface(ResourcesCompat.getFont(activity, R.font.raleway_bold));
                // An empty replaced_value clears the text.
                if (!jsonObject.getString("replaced_value").isEmpty()) {
                    binding.inputEditText.setText(jsonObject.getString("replaced_value"));
                } else {
                    binding.inputEditText.setText("");
                }
                // Only the first row, where getBindingAdapterPosition() is 0, takes focus when bound.
                if (getBindingAdapterPosition() == 0) {
                    binding.inputEditText.requestFocus();
                }
            } catch (JSONException e) {
                Log.e("textJson>>>", Log.getStackTraceString(e));
            }
        }

        /**
         * The text can only be changed through the dialog: with touch focus off, a tap reaches the
         * click listener instead of raising the keyboard. A saved replaced_value is shown as it
         * is, without reformatting.
         */
        void bindDateField(JSONObject jsonObject) {
            binding.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.inputEditText.setFilters(new InputFilter[0]);
            try {
                binding.inputLayout.setHint(jsonObject.getString("label"));
                binding.inputLayout.setTypeface(ResourcesCompat.getFont(activity, R.font.raleway_bold));
                if (!jsonObject.getString("replaced_value").isEmpty()) {
                    binding.inputEditText.setText(jsonObject.getString("replaced_value"));
                } else {
                    binding.inputEditText.setText("");
                }
                binding.inputEditText.setFocusableInTouchMode(false);
                // The listener captures this row's jsonObject, and the dialog reads its saved
                // values and its "is_time" and "format" keys from it.
                binding.inputEditText.setOnClickListener(v -> {
                    showDatePicker(jsonObject, v);
                });
            } catch (JSONException e) {
                Log.e("textJson>>>", Log.getStackTraceString(e));
            }
        }

        private static void dismissOnConfirm(Dialog dialog, View v) {
            dialog.dismiss();
        }

        private static void dismissOnCancel(Dialog dialog, View v) {
            dialog.dismiss();
        }

        /**
         * If the row has no position, the method returns without dismissing, so the dialog stays
         * open. Writing 0 to date marks the field as unset, which showDatePicker checks before
         * restoring a saved day.
         */
        private void clearDate(Dialog dialog, View v) {
            if (getBindingAdapterPosition() == -1) {
                return;
            }
            binding.inputEditText.setText("");
            dialog.dismiss();
            try {
                // This writes through jsonArray at getBindingAdapterPosition(), not through the bound object, so the
                // change lands in the shared array.
                jsonArray.getJSONObject(getBindingAdapterPosition()).put("date", 0);
                jsonArray.getJSONObject(getBindingAdapterPosition()).put("month", 0);
                jsonArray.getJSONObject(getBindingAdapterPosition()).put("year", 0);
            } catch (JSONException e) {
                Log.e("textJson>>>", Log.getStackTraceString(e));
            }
        }

        /**
         * When is_time is true, the ok button works in two taps. The first tap, while dateSet is
         * false, swaps the date picker for the time picker, and the second tap builds the value.
         * When is_time is false, one tap does it.
         */
        private void saveDate(JSONObject jsonObject, ScheduleDialogBinding scheduleDialogBinding, Dialog dialog, View v) {
            if (getBindingAdapterPosition() == -1) {
                return;
            }
            try {
                if (dateSet == false && jsonObject.getBoolean("is_time")) {
                    dateSet = true;
                    scheduleDialogBinding.datePicker.setVisibility(View.GONE);
                    scheduleDialogBinding.timePicker.setVisibility(View.VISIBLE);
                } else {
                    // DatePicker months start at 0, the same as Calendar, so the month goes into
                    // Calendar.set and into jsonArray unchanged; picking the third month stores 2.
                    Calendar calendar = Calendar.getInstance();
                    if (jsonObject.getBoolean("is_time")) {
                        calendar.set(scheduleDialogBinding.datePicker.getYear(),
                                scheduleDialogBinding.datePicker.getMonth(),
                                scheduleDialogBinding.datePicker.getDayOfMonth(),
                                scheduleDialogBinding.timePicker.getHour(),
                                scheduleDialogBinding.timePicker.getMinute());
                    } else {
                        calendar.set(scheduleDialogBinding.datePicker.getYear(),
                                scheduleDialogBinding.datePicker.getMonth(),
                                scheduleDialogBinding.datePicker.getDayOfMonth());
                    }
                    // The pattern comes from the row's "format" key. A bad pattern or a missing
                    // key throws before any text or value is written; the exception is caught
                    // below and logged, and the dialog stays open.
                    SimpleDateFormat sdf = new SimpleDateFormat(jsonObject.getString("format"), Locale.getDefault());
                    binding.inputEditText.setText(sdf.format(calendar.getTime()));
                    // The values stored come from the picker widgets, not from the Calendar, and
                    // hour and minutes are stored only for time fields.
                    jsonArray.getJSONObject(getBindingAdapterPosition()).put("date", scheduleDialogBinding.datePicker.getDayOfMonth());
                    jsonArray.getJSONObject(getBindingAdapterPosition()).put("month", scheduleDialogBinding.datePicker.getMonth());
                    jsonArray.getJSONObject(getBindingAdapterPosition()).put("year", scheduleDialogBinding.datePicker.getYear());
                    if (jsonObject.getBoolean("is_time")) {
                        jsonArray.getJSONObject(getBindingAdapterPosition()).put("hour", scheduleDialogBinding.timePicker.getHour());
                        jsonArray.getJSONObject(getBindingAdapterPosition()).put("minutes", scheduleDialogBinding.timePicker.getMinute());
                    }
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Log.e("textJson>>>", Log.getStackTraceString(e));
            }
        }

        private void showDatePicker(JSONObject jsonObject, View v) {
            // Resetting dateSet makes a reopened dialog start at the date step, even if the last
            // dialog was closed after the first ok tap.
            dateSet = false;
            // Each call inflates a new dialog. Its pickers start at the widget defaults unless
            // saved values are found below.
            ScheduleDialogBinding scheduleDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_custom_date_picker, null, false);
            Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
            dialog.setCancelable(true);
            dialog.setContentView(scheduleDialogBinding.getRoot());
            dialog.show();

            try {
                // A date of 0, the value clearDate writes, means nothing was saved, so the picker
                // keeps its default day.
                if (jsonObject.getInt("date") != 0) {
                    int date = jsonObject.getInt("date");
                    int month = jsonObject.getInt("month");
                    int year = jsonObject.getInt("year");
                    scheduleDialogBinding.datePicker.updateDate(year, month, date);
                }
                if (jsonObject.getBoolean("is_time")) {
                    // Hour and minute are restored only when the stored hour or minutes value is above 0.
                    if (jsonObject.getInt("minutes") > 0 || jsonObject.getInt("hour") > 0) {
                        scheduleDialogBinding.timePicker.setHour(jsonObject.getInt("hour"));
                        scheduleDialogBinding.timePicker.setMinute(jsonObject.getInt("minutes"));
                    }
                }
            } catch (JSONException e) {
                Log.e("textJson>>>", Log.getStackTraceString(e));
            }

            scheduleDialogBinding.cardView.setOnClickListener(null);
            // The root frame (a tap outside the card) and textFirst (cancel) only close the dialog,
            // textSecond (clear) clears the date, and only textThird (ok) stores a pick.
            scheduleDialogBinding.frameContainer.setOnClickListener(v1 -> {
                dismissOnConfirm(dialog, v1);
            });
            scheduleDialogBinding.textFirst.setOnClickListener(v1 -> {
                dismissOnCancel(dialog, v1);
            });
            scheduleDialogBinding.textSecond.setOnClickListener(v1 -> {
                clearDate(dialog, v1);
            });
            scheduleDialogBinding.textThird.setOnClickListener(v1 -> {
                saveDate(jsonObject, scheduleDialogBinding, dialog, v1);
            });
        }

        /**
         * Unlike the other binders, this one lower-cases replaced_value before showing it.
         */
        void bindTextField(JSONObject jsonObject) {
            binding.inputEditText.setFocusableInTouchMode(true);
            binding.inputEditText.setOnClickListener(null);
            try {
                if (getBindingAdapterPosition() == 0) {
                    binding.inputEditText.requestFocus();
                }
                binding.inputLayout.setTypeface(ResourcesCompat.getFont(activity, R.font.raleway_bold));
                binding.inputLayout.setHint(jsonObject.getString("label"));
                if (!jsonObject.getString("replaced_value").isEmpty()) {
                    binding.inputEditText.setText(jsonObject.getString("replaced_value").toLowerCase());
                } else {
                    binding.inputEditText.setText("");
                }

                InputFilter filter = (source, start, end, dest, dstart, dend) ->
                        filterLettersOnly(source, start, end, dest, dstart, dend);
                binding.inputEditText.setFilters(new InputFilter[]{filter});
            } catch (JSONException e) {
                Log.e("textJson>>>", Log.getStackTraceString(e));
            }
        }

        // Rejects the input when it contains anything other than letters and spaces
        private static CharSequence filterLettersOnly(CharSequence source, int start, int end,
                                                      Spanned dest, int dstart, int dend) {
            // Space characters are skipped and any other non-letter rejects the input. Returning
            // "" drops the whole inserted chunk, while null keeps it as typed: pasting "ab 1"
            // inserts nothing, but "a b" goes in whole.
            for (int i = start; i < end; i++) {
                boolean isSpace = Character.isSpaceChar(source.charAt(i));
                if (isSpace) {
                    continue;
                }
                if (!Character.isLetter(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    }

    public TextPickerAdapter(JSONArray jsonArray, Activity activity) {
        this.jsonArray = jsonArray;
        this.activity = activity;
    }

    /**
     * A type other than text, counter or date calls no binder, so the row keeps what its last
     * binding left. A missing "type" key is caught and logged, with the same result.
     */
    @Override
    public void onBindViewHolder(TextPickerAdapter.TextPickerViewHolder holder, int position) {
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            switch (jsonObject.getString("type")) {
                case "text":
                    holder.bindTextField(jsonObject);
                    break;
                case "counter":
                    holder.bindNumberField(jsonObject);
                    break;
                case "date":
                    holder.bindDateField(jsonObject);
                    break;
            }
        } catch (JSONException e) {
            Log.e("textJson>>>", Log.getStackTraceString(e));
        }
    }

    @Override
    public TextPickerAdapter.TextPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextInputBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_text_picker, parent, false);
        return new TextPickerAdapter.TextPickerViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return jsonArray.length();
    }
}
