package com.obdetra.android.fragment;

/**
 * The dashboard's information sheet, shown when no salary card handshake is on offer. It is the
 * same cancel/next sheet as ESPrimeViewBottomSheetFragment; both actions only dismiss it.
 */
public class DashboardInfoSheet extends ESPrimeViewBottomSheetFragment {
}
