/*
 * Binds a screen layout with a frame container, a circular progress indicator and a YouTube player
 * view. Its inflate takes no parent, so the result is always detached and the caller must attach
 * the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class YoutubeActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  protected YoutubeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CircularProgressIndicator progressIndicator,
      YouTubePlayerView youtubePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressIndicator = progressIndicator;
    this.youtubePlayer = youtubePlayer;
  }

  @NonNull
  public static YoutubeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YoutubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing null as the parent and false for attachToRoot means the layout root gets no
    // parent-derived layout parameters and is not added to any view group.
    return ViewDataBinding.<YoutubeActivityBinding>inflateInternal(inflater, R.layout.activity_youtube, null, false, component);
  }
}
