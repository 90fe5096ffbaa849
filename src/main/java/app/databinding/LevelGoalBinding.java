/*
 * Binds the level goal item layout (item_level_goal): a linear progress indicator with one text
 * view at its start and one at its end. The static inflate methods go through inflateInternal with
 * that layout id. The constructor only stores the three views it receives, so the fields refer to
 * whatever views the binding machinery passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LevelGoalBinding extends ViewDataBinding {
    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatTextView tvStart;

    @NonNull
    public final AppCompatTextView tvEnd;

    protected LevelGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearProgressIndicator progressBar, AppCompatTextView tvStart,
            AppCompatTextView tvEnd) {
        // The superclass receives the binding component, root view and local field count before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvStart = tvStart;
        this.tvEnd = tvEnd;
    }

    @NonNull
    public static LevelGoalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LevelGoalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (LevelGoalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_level_goal, root, attachToRoot, component);
    }
}
