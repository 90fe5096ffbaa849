/*
 * Binds a game carousel layout to typed fields: background, previous and next images, a pager of
 * games, a coin label, a start button and a loading animation. mapBindings pulls each of these
 * from a nine-slot array. A single dirty flag tracks pending rebinds. No data variables exist, so
 * executeBindings has nothing to apply beyond clearing that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public class GamesSliderBindingImpl extends GamesSliderBinding {

    /**
     * Null because the layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled once in the static block; each ID maps to its slot in the binding array.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivGameBackground, 1);
        viewIds.put(R.id.ivNextGame, 2);
        viewIds.put(R.id.ivPrevGame, 3);
        viewIds.put(R.id.vpGames, 4);
        viewIds.put(R.id.tvBurnCoin, 5);
        viewIds.put(R.id.btnStartGame, 6);
        viewIds.put(R.id.groupGames, 7);
        viewIds.put(R.id.lvGameLoading, 8);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GamesSliderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are the root plus eight IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private GamesSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (btnStartGame) is cast as a LottieAnimationView, so the layout must declare that
        // view type or inflation throws a ClassCastException.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[6]
                , (Group) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (LottieAnimationView) bindings[8]
                , (MaterialTextView) bindings[5]
                , (ViewPager2) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the flag inside the lock keeps the check consistent with the writes in
            // invalidateAll and executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit in use; it stands for a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is ignored.
        return false;
    }

}
