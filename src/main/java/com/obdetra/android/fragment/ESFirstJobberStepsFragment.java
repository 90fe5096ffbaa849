/*
 * Shows the two first-jobber steps, offer letter then work email, and opens each one as a sliding
 * fragment in ESBankKYCJourneyActivity. Each click registers this fragment as the activity's
 * callback, so results come back through onResult, which either marks the offer letter done or
 * records the email. offerLetterDone gates the email step: until it is true, Proceed and the
 * verify row only show a snackbar. The arguments carry the email in "param1" and, in "param2",
 * whether the offer letter is already done.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.utility.JourneyType;
import com.obdetra.android.utility.Utility;

public class ESFirstJobberStepsFragment extends ESBaseFragment implements View.OnClickListener, FragmentHost.ClickCallback {
    @BindView(R.id.rel_lay_offer_letter)
    RelativeLayout mRelLayOfferLetter;
    @BindView(R.id.rel_lay_verify)
    RelativeLayout mRelLayEmailVerify;
    @BindView(R.id.rel_lay_button)
    RelativeLayout mRelLayButton;
    @BindView(R.id.button_next)
    Button btnProceed;
    @BindView(R.id.iv_fj_offer_letter)
    ImageView ivOfferLetter;
    @BindView(R.id.iv_fj_work_email)
    ImageView ivWorkEmail;
    /**
     * Starts false and is set only in onResult when a bundle reports OFFER_LETTER_SUCCESS; nothing
     * resets it.
     */
    private boolean offerLetterDone = false;
    /**
     * Passed on as "param1" to the email step; it is seeded from the arguments and updated by
     * EMAIL_VERIFY_SUCCESS results.
     */
    private String email;

    public ESFirstJobberStepsFragment() {
    }

    @Override
    public void onClick(View v) {
        ((ESBankKYCJourneyActivity) context).setCallback(this);
        switch (v.getId()) {
            case R.id.rel_lay_offer_letter:
                // Once the offer letter is done, tapping its row does nothing.
                if (!offerLetterDone)
                    ((ESBankKYCJourneyActivity) context).showSlidingFragment(new ESFirstJobberOfferLetterFragment());
                break;

            // Proceed opens the email step, the one left once the offer letter is done.
            case R.id.button_next:
            case R.id.rel_lay_verify:
                if (!offerLetterDone) {
                    Utility.getInstance(context).showSnackbar("Uh oh! Please submit the required document", rootView);
                    return;
                }
                Fragment fragment = new ESFirstJobberVerifyEmailFragment();
                // "param2" carries the journey's numeric type, which the email step uses to choose
                // the first-jobber panel layout and the "JOBB" request type.
                Bundle args = new Bundle();
                args.putString("param1", email);
                args.putInt("param2", JourneyType.FIRST_JOBBER_JOURNEY.getNumericType());
                fragment.setArguments(args);
                ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                break;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_first_jobber_steps, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        mRelLayOfferLetter.setOnClickListener(this);
        mRelLayEmailVerify.setOnClickListener(this);
        btnProceed.setOnClickListener(this);

        // When the caller passes "param2" as true, a synthetic OFFER_LETTER_SUCCESS bundle runs
        // through onResult, so the screen opens with the offer letter step already ticked.
        Bundle bundle = new Bundle();
        bundle.putBoolean("OFFER_LETTER_SUCCESS", true);
        if (getArguments().getBoolean("param2"))
            onResult(bundle, "");

        email = getArguments().getString("param1");

        return rootView;
    }

    @Override
    public void onResult(Bundle bundle, String tag) {
        // The two flags are checked independently, so a single bundle could trigger both branches.
        if (bundle.getBoolean("OFFER_LETTER_SUCCESS")) {
            ((ESBankKYCJourneyActivity) context).collapsePanel();
            offerLetterDone = true;
            bundle.getStringArrayList("files");
            ivOfferLetter.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
        }

        if (bundle.getBoolean("EMAIL_VERIFY_SUCCESS")) {
            email = bundle.getString("param1");
        }
    }
}
