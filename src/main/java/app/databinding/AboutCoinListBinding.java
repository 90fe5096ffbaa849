/*
 * Abstract data binding for the fragment_about_coin_list layout, which exposes one RecyclerView.
 * The static inflate methods pass the layout id to ViewDataBinding.inflateInternal, which creates
 * the concrete subclass for that layout, and that subclass hands the list view to the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;

/**
 * Data binding for the about-coin list fragment layout.
 **/
public abstract class AboutCoinListBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView aboutCoinList;

	protected AboutCoinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView aboutCoinList) {
		super(_bindingComponent, _root, _localFieldCount);
		// Final, so the list reference stays fixed for the life of the binding.
		this.aboutCoinList = aboutCoinList;
	}

	@NonNull
	public static AboutCoinListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's default binding component when the caller supplies none.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AboutCoinListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_coin_list, root, attachToRoot,
				component);
	}

}
