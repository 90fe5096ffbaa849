/*
 * Shows a bottom sheet listing the banks passed in the "param1" argument, with a search field
 * above the list. onCreate reads the list and sets the sheet style; onCreateDialog inflates and
 * binds the layout, opens the sheet at full screen height and attaches a BankListAdapter that
 * calls back into this fragment. Typing in the search field goes to a SearchQueryListener built
 * with this fragment. A chosen bank is forwarded to the listener given through
 * setBankSelectionListener, after which the sheet closes.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.adapter.BankListAdapter;
import com.obdetra.android.bean.responsemodels.BankVo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class ESSearchFragment extends BaseBottomSheetFragment implements BankListAdapter.ItemClickListener{

    BankListAdapter bankAdapter;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.rvBankList)
    RecyclerView rvBankList;

    private BankSelectionListener listener;
    private ArrayList<BankVo> bankList;

    /**
     * Called by the adapter on a click. The listener must also be a BankSelectionHandler, since it
     * is cast to that type before the code and bank are passed on.
     */
    public void onBankSelected(int code, BankVo bank) {
        ((BankSelectionHandler) listener).onBankSelected(code,bank);
        this.dialog.dismiss();
    }

    public void setBankSelectionListener(BankSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods, so the setter takes any implementation and onBankSelected relies on the
     * cast instead.
     */
    public interface BankSelectionListener {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments bankList stays null, yet onCreateDialog reads its size, so the
            // fragment has to be created with this argument.
            this.bankList = (ArrayList<BankVo>) getArguments().getSerializable("param1");
        }

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_es_search, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        // The sheet's parent container exists only after setContentView, so the behavior is looked
        // up after it.
        this.behavior = BottomSheetBehavior.from((View) rootView.getParent());

        //Set Height of BottomSheet
        final int sheetExpandedHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // The peek height equals the whole display height in pixels, so the collapsed sheet
        // already fills the screen; false applies it without animation.
        behavior.setPeekHeight(sheetExpandedHeight, false);

        // Opens the search field expanded instead of showing only its icon.
        searchView.setIconified(false);

        // With an empty list no adapter is attached and the list stays blank.
        if(bankList.size() > 0){
            bankAdapter = new BankListAdapter(bankList, this);
            rvBankList.setAdapter(bankAdapter);
        }
        // set Query Listener
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return dialog;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
