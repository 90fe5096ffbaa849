package com.obdetra.android.interfaces;

import androidx.fragment.app.Fragment;

/**
 * A host activity that shows its screens in one container and keeps its own stack of them
 * (ESSalaryCardActivity). Its fragments and sheets reach the host through this.
 */
public interface FragmentContainer {

    void showFragment(Fragment fragment, boolean shouldPushInFragmentStack);

    void popFragment();

    void clearFragmentStack();

    void handleBack();

    void showLoading(boolean status);

    void setTitle(String title);

    Double getAmount();

    String getExtraParam();
}
