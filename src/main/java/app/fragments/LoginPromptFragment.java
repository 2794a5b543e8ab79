/*
 * Bottom sheet that asks the user to log in or, once a token is stored, to follow a private
 * account. onCreateView inflates the layout, applies fixed colours, wires two click handlers and
 * then chooses the texts and animation from the stored token. Tapping the icon clears the
 * clipboard when the host is MoreToolsActivity and closes the sheet. Tapping the title opens
 * LoginUserActivity and closes the sheet.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;

import app.databinding.LottieSplashBinding;

import rolex.video.status.maker.R;

public final class LoginPromptFragment extends BottomSheetDialogFragment {

    //set binding variable
    private LottieSplashBinding binding;

    public LoginPromptFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        this.binding = (LottieSplashBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // These colours are applied in code after inflation, so they take effect over any colours
        // the layout sets on these views.
        binding.layoutConstraint.setBackgroundColor(  ContextCompat.getColor(requireContext(),  R.color.white));
        binding.textSubtitle.setTextColor( ContextCompat.getColor(requireContext(),  R.color.light_grey));
        binding.textCaption.setTextColor( ContextCompat.getColor(requireContext(),  R.color.black));
        binding.textFooter.setTextColor( ContextCompat.getColor(this.requireContext(), R.color.hash_tag_text_color));
        binding.textExtra.setTextColor( ContextCompat.getColor(this.requireContext(), R.color.hash_tag_text_color));
        binding.imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard is only touched when the host is MoreToolsActivity. dismissAllowingStateLoss() runs for
                // any host.
                if(getActivity() instanceof  MoreToolsActivity) {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ((MoreToolsActivity) getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);

                    // On API levels above 28, clearPrimaryClip removes the clip. At 28 and below,
                    // an empty plain-text clip overwrites the current one instead.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                        clipboard.clearPrimaryClip();
                    } else {
                        android.content.ClipData clip = android.content.ClipData.newPlainText("", "");
                        clipboard.setPrimaryClip(clip);
                    }
                }
                // dismissAllowingStateLoss closes the sheet even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();

            }
        });
        binding.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginUserActivity.class);
                // The extra is the string "true", not a boolean, so a receiver must read it as a
                // string extra.
                intent.putExtra("moretools", "true");
                startActivity(intent);
                // The sheet closes right after the login screen starts, so it is already gone when
                // the user comes back.
                dismissAllowingStateLoss();



            }
        });


        // TextUtils.isEmpty treats a null token and an empty token alike, so both get the login
        // variant with the title and extra text shown. Any other token gets the follow variant
        // with those two views set to GONE.
        if(TextUtils.isEmpty(LuvAppPreferences.getToken(getActivity()))){
            binding.textCaption.setText(  getResources().getString(R.string.log_in));
            binding.textFooter.setText( getResources().getString(R.string.need_to_login));
            binding.textTitle.setVisibility(View.VISIBLE);
            binding.textExtra.setVisibility(View.VISIBLE);
            binding.animationView.setAnimation(R.raw.login);

        }else {
            // Only this caption is a literal string; every other text here comes from string
            // resources.
            binding.textCaption.setText(  "Follow");
            binding.textFooter.setText( getResources().getString(R.string.account_private_des));
            binding.textTitle.setVisibility(View.GONE);
            binding.textExtra.setVisibility(View.GONE);

            binding.animationView.setAnimation(R.raw.login_follow);
        }



        return binding.getRoot();
    }

}
