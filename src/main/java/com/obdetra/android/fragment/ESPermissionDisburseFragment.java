/*
 * Shows a list of permissions with Skip and Next buttons inside a host activity's sliding panel,
 * and reports grants to an optional PermissionCallback. Both proceedToNext and the permission
 * result collapse the host panel. The panel is chosen by testing context against
 * ESDisbursementActivity, ESMenuActivity and ESBankKYCJourneyActivity in that order.
 * setPermissionCallback must be called before a grant for the callback to fire.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.adapter.ESPermissionsAdapter;
import com.obdetra.android.utility.ActionRunner;
import com.obdetra.android.utility.ErrorLogger;
import app.util.PermissionHelper;

import java.util.Objects;

public class ESPermissionDisburseFragment extends ESBaseFragment {

  final String TAG = ESPermissionDisburseFragment.class.getSimpleName();
  @BindView(R.id.rv_permissions) RecyclerView rv_permissions;
  @BindView(R.id.button_skip) Button mButtonSkip;
  @BindView(R.id.button_next) Button mButtonNext;
  /**
   * Optional listener; when it is null, grants are simply not reported.
   */
  private PermissionCallback callback;

  public interface PermissionCallback {
    void onPermissionsGranted();
  }

  public ESPermissionDisburseFragment() {

  }


  /**
   * Notifies the callback first, then collapses the host panel. A host of any other type is left
   * open.
   */
  public void proceedToNext() {
    if (null != callback) {
      callback.onPermissionsGranted();
    }
    if (context instanceof ESDisbursementActivity) {
      ((ESDisbursementActivity) context).collapsePanelAndClearStack();
    } else if (context instanceof ESMenuActivity) {
      ((ESMenuActivity) context).collapseSlidingPanel(true);
    } else if (context instanceof ESBankKYCJourneyActivity) {
      ((ESBankKYCJourneyActivity) context).collapsePanel();
    }
  }


  public void setPermissionCallback(PermissionCallback permissionCallback) {
    this.callback = permissionCallback;
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    rootView = (ViewGroup) inflater.inflate(R.layout.fragment_permission_disbursment_new, container, false);
    context = rootView.getContext();
    unbinder = ButterKnife.bind(this, rootView);
    try {
      // The adapter receives the activity, and both button listeners receive this fragment.
      rv_permissions.setAdapter(new ESPermissionsAdapter(getActivity()));
      mButtonSkip.setOnClickListener(new SkipClickListener(this));
      mButtonNext.setOnClickListener(new PermissionDisburseNextClickListener(this));
    } catch (Exception e) {
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {

    // Only request code 124 is handled; results for other codes are ignored.
    if (requestCode == 124) {
      try {
        // Branches on PermissionHelper.hasPermissions for PERMISSIONS rather than on grantResults
        // alone.
        if (PermissionHelper.getInstance((Activity) context)
            .hasPermissions(PermissionHelper.PERMISSIONS)) {
          ActionRunner actionRunner = new ActionRunner();
          // The collapse and callback are handed to ActionRunner with the activity. requireNonNull
          // throws if the fragment has no activity, and the catch below logs it.
          actionRunner.execute(Objects.requireNonNull(getActivity()), () -> {
            if (context instanceof ESDisbursementActivity) {
              ((ESDisbursementActivity) context).collapsePanelAndClearStack();
            } else if (context instanceof ESMenuActivity) {
              ((ESMenuActivity) context).collapseSlidingPanel(true);
            } else if (context instanceof ESBankKYCJourneyActivity) {
              ((ESBankKYCJourneyActivity) context).collapsePanel();
            }
            // The callback fires only if every entry is PERMISSION_GRANTED, and an empty array
            // leaves areGranted true. Example: granted then denied stops at the second entry and
            // skips the callback.
            boolean areGranted = true;

            for (int grantResult : grantResults) {
              if (grantResult != PackageManager.PERMISSION_GRANTED) {
                areGranted = false;
                break;
              }
            }
            if (areGranted) {
              if (null != callback) {
                callback.onPermissionsGranted();
              }
            }
          });
        } else {
          // Otherwise a dialog offers Open Settings or Cancel, and PermissionSettingsListener
          // receives the choice.
          dialogHelper.showDialog("You can only continue using the application once you accept these permissions. \n\nTo use the application you need to activate user permission under settings.",
              "Allow permission(s)", "Open Settings",
              "Cancel", false,
              new PermissionSettingsListener(this));
        }
      } catch (Exception e) {
        ErrorLogger.logException(e, TAG);
        e.printStackTrace();
      }
    }

  }
}
