/*
 * Binds one layout to two typed fields, a Lottie animation view and a RecyclerView. A concrete
 * subclass passes both to the protected constructor. inflate forwards to inflateInternal, which
 * has ViewDataBinding inflate the layout and return that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;

public abstract class FragmentMyListBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView ivRollerCoaster;

    @NonNull
    public final RecyclerView rvEngagementDashboard;

    /**
     * constructor (called by child classes)
     */
    protected FragmentMyListBinding(Object bindingComponent, View root, int localFieldCount,
                                    LottieAnimationView animationView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // animationView is stored as ivRollerCoaster and recyclerView as rvEngagementDashboard.
        this.ivRollerCoaster = animationView;
        this.rvEngagementDashboard = recyclerView;
    }


    /**
     * inflate
     * @param inflater inflater
     * @param root root
     * @param attachToRoot attach to root
     * @return FragmentMyListBinding
     */
    @NonNull
    public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        // Same as inflateInternal, with DataBindingUtil's default component filled in.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal
     * @param inflater inflater
     * @param root root
     * @param attachToRoot attach to root
     * @param component component
     * @return FragmentMyListBinding
     */
    @Deprecated
    @NonNull
    public static FragmentMyListBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        // The layout resource named here is what gets inflated. A non-null root with attachToRoot
        // false only lends layout params; true also adds the view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_fibe, root, attachToRoot, component);
    }
}
