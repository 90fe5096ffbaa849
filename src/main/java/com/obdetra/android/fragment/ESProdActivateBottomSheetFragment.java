/*
 * Shows a bottom sheet that asks the user to activate a product, with its icon and title chosen
 * from a tenure number or a category string given as fragment arguments. newInstance packs these
 * into arguments, onCreate reads them back into fields, and onCreateDialog inflates and binds the
 * layout, wires the buttons and picks the texts. The sheet is held expanded from three places: the
 * dialog's show listener, a state callback that reverses collapse, and onStart. A caller may set a
 * RemindLaterListener to hear when the skip text is tapped. Cancelling with a school fees category
 * also asks the host activity to go back.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESProdActivateBottomSheetFragment extends BaseBottomSheetFragment {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private static final String ARG_PARAM3 = "param3";
  private static final String ARG_PARAM5 = "param5";
  /**
   * Log tag passed with every exception caught below.
   */
  private final String TAG = ESProdActivateBottomSheetFragment.class.getSimpleName();
  @BindView(R.id.image_view_cancel)
  ImageView mImageViewCancel;
  @BindView(R.id.image_view_icon)
  ImageView mImageViewIcon;
  @BindView(R.id.text_view_prod_title)
  TextView mTextViewTitle;
  @BindView(R.id.text_view_prod_sub_title)
  TextView mTextViewSubTitle;
  @BindView(R.id.text_view_set_up_now)
  TextView mImageViewSetUpNow;
  @BindView(R.id.tv_skip)
  TextView btnRemindLater;
  /**
   * Read from the arguments in onCreate; stays null if no arguments were set.
   */
  private Integer tenure;
  private String subTitle;
  /**
   * Stays -1 unless the arguments carry an int under "param4"; it only matters for tenure 3.
   */
  private Integer subType = -1;
  /**
   * An empty category selects the tenure-based texts; any other value selects the voucher-style
   * texts.
   */
  private String category = "";
  private RemindLaterListener remindLaterListener;

  public ESProdActivateBottomSheetFragment() {

  }

  /**
   * Unboxes tenure into the bundle, so a null tenure throws here. The arguments survive fragment
   * re-creation, which is why the values go there rather than into fields.
   */
  public static ESProdActivateBottomSheetFragment newInstance(Integer tenure, String message, String category, boolean isSkippable) {
    ESProdActivateBottomSheetFragment fragment = new ESProdActivateBottomSheetFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM1, tenure);
    args.putString(ARG_PARAM2, message);
    args.putString(ARG_PARAM3, category);
    args.putBoolean(ARG_PARAM5, isSkippable);
    fragment.setArguments(args);
    return fragment;
  }

  public void setRemindLaterListener(RemindLaterListener listener) {
    this.remindLaterListener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getInt returns 0 if the key is absent, so tenure is never null once arguments exist.
    if (getArguments() != null) {
      tenure = getArguments().getInt(ARG_PARAM1);
      subTitle = getArguments().getString(ARG_PARAM2);
      if (getArguments().containsKey(ARG_PARAM3)) {
        // The default also applies when the stored value is null, so newInstance with a null
        // category still leaves category as "".
        category = getArguments().getString(ARG_PARAM3, "");
      }
      if (getArguments().containsKey("param4")) {
        subType = getArguments().getInt("param4");
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    contentView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_activate_product_bottomsheet, null);
    context = contentView.getContext();
    unbinder = ButterKnife.bind(this, contentView);
    dialog.setContentView(contentView);
    behavior = BottomSheetBehavior.from((View) contentView.getParent());
    // Expands the real sheet view once the dialog is actually on screen, in addition to the expand
    // in onStart.
    dialog.setOnShowListener(dialog1 -> {
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
      View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    });
    try {
      ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
      contentView.findViewById(R.id.text_view_otp_message);

      // The skip text is only made visible when isSkippable was true; otherwise it keeps the
      // visibility set in the layout.
      Bundle extra = getArguments();
      if (extra != null && getArguments().getBoolean(ARG_PARAM5))
        btnRemindLater.setVisibility(View.VISIBLE);

      // The set-up-now text only closes the dialog and starts no other action here.
      mImageViewSetUpNow.setOnClickListener(v -> {
        try {
          dialog.dismiss();
        } catch (Exception e) {
          ErrorLogger.logException(e, TAG);
          e.printStackTrace();
        }
      });

      // The listener is optional; the sheet is dismissed whether or not one was set.
      btnRemindLater.setOnClickListener(v -> {
        if (remindLaterListener != null) {
          remindLaterListener.onRemindLater();
        }
        dismiss();
      });

      mImageViewCancel.setOnClickListener(view -> {
        // The dialog is dismissed before handleBack, so the host activity goes back with the sheet
        // already closing.
        try {
          dialog.dismiss();
          // Matching here ignores case, while the category switch below does not: "schoolfees"
          // shows the default title yet still triggers handleBack.
          if (category.equalsIgnoreCase("SCHOOLFEES") && context instanceof ESDisbursementActivity) {
            ((ESDisbursementActivity) context).handleBack();
          } else if (category.equalsIgnoreCase("SCHOOLFEES") && context instanceof ESBankKYCJourneyActivity) {
            ((ESBankKYCJourneyActivity) context).handleBack();
          }
        } catch (Exception e) {
          ErrorLogger.logException(e, TAG);
          e.printStackTrace();
        }
      });

      // Unlike setBottomSheetCallback, this adds to any callbacks already on the behavior.
      behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
          if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
          }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
      });

      // With no category, the title and icon come from tenure; if no arguments were given, tenure
      // is null and unboxing it for the switch throws, which the outer catch logs.
      if (category.equalsIgnoreCase("")) {
        // For example, tenure 12 gives Prime, 6 gives Pro Max, and 9 falls to the default Pro.
        switch (tenure) {
          case 24:
          case 18:
          case 12:
            mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_popup_prime_new));
            mTextViewTitle.setText("Activate Prime");
            mTextViewSubTitle.setText(subTitle);
            break;
          case 6:
            mImageViewIcon.setImageResource(R.drawable.img_popup_pro_max);
            mTextViewTitle.setText("Activate Pro Max");
            mTextViewSubTitle.setText(subTitle);
            break;
          case 3:
            // With tenure 3, only subType 133 shows Pro; any other value, including the default
            // -1, shows Pro+.
            if (subType == 133) {
              //PRO
              mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_popup_pro));
              mTextViewTitle.setText("Activate Pro");
            } else {
              mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_popup_pro_plus));
              mTextViewTitle.setText("Activate Pro+");
            }
            mTextViewSubTitle.setText(subTitle);
            break;
          default:
            mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_popup_pro));
            mTextViewTitle.setText("Activate Pro");
            mTextViewSubTitle.setText(subTitle);
            break;
        }
      } else {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        float marginDip = 20;
        // Converts 20 dp to pixels with rounding: at density 2.0 this is 40.5, cut to 40; at
        // density 2.75 it is 55.5, cut to 55.
        int mMarginInPixels = (int) ((marginDip * getResources().getDisplayMetrics().density) + 0.5f);
        layoutParams.topMargin = mMarginInPixels;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // These params replace the icon's layout params from the XML, so only the category branch
        // gets the centred icon with the top margin.
        mImageViewIcon.setLayoutParams(layoutParams);

        // This string switch is case-sensitive, so only the exact upper-case values match;
        // anything else uses the default vouchers title.
        switch (category) {
          case "AMAZON":
            mTextViewTitle.setText("Activate Amazon Vouchers");
            mImageViewIcon.setImageDrawable(context.getDrawable(R.drawable.ic_repay_amazon));
            break;
          case "FLIPKART":
            mTextViewTitle.setText("Activate Flipkart Vouchers");
            mImageViewIcon.setImageResource(R.drawable.ic_repay_flipkart);
            break;
          case "MMT":
            mTextViewTitle.setText("Activate MMT Vouchers");
            mImageViewIcon.setImageDrawable(context.getDrawable(R.drawable.ic_repay_makemytrip));
            break;
          case "YATRA":
            mTextViewTitle.setText("Activate Yatra Vouchers");
            mImageViewIcon.setImageResource(R.drawable.ic_repay_yatra);
            break;
          case "SCHOOLFEES":
            mTextViewTitle.setText("Activate fees loan");
            mImageViewIcon.setImageDrawable(context.getDrawable(R.drawable.ic_education_fee));
            break;
          case "CCPL":
            mTextViewTitle.setText("Activate Smart EMIs on Credit Card");
            mImageViewIcon.setImageDrawable(context.getDrawable(R.drawable.ic_payment_method_cc));
            break;
          case "CASH":
            mTextViewTitle.setText("Cash");
            mImageViewIcon.setImageDrawable(context.getDrawable(R.drawable.ic_repay_cash_loan));
            break;
          case "SALARYCARD":
            mTextViewTitle.setText("Activate Salary Card Vouchers");
            mImageViewIcon.setImageDrawable(context.getDrawable(R.drawable.ic_salary_card_logo));
            break;
          default:
            mTextViewTitle.setText("Activate Other Vouchers");
            mImageViewIcon.setImageDrawable(context.getDrawable(R.drawable.ic_repay_other_loan));
            break;
        }

        mTextViewSubTitle.setText(subTitle);
      }
    } catch (Exception e) {
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }
    // Returned even if a step above threw, so the sheet can show with a partly filled layout.
    return dialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onStart() {
    super.onStart();
    // behavior is set in onCreateDialog, which the dialog fragment runs before onStart.
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * Implemented by the caller to react to the skip action; called before the sheet is dismissed.
   */
  public interface RemindLaterListener {
    void onRemindLater();
  }
}
