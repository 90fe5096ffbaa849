/*
 * Data-binding holder for one chat row. It inflates the item_user_chat layout, exposes its message
 * TextView and keeps the VoiceBotMessages item bound to the row so that callers can read it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.VoiceBotMessages;

public abstract class ChatMessageBinding extends ViewDataBinding {
  // variables
  protected VoiceBotMessages m_message;

  // views
  @NonNull
  public final TextView messageText;

  /**
   * This method is abstract, so the concrete binding returned at inflation decides how the value
   * reaches the views. getMessage only returns whatever ends up in m_message.
   */
  public abstract void setMessage(@Nullable VoiceBotMessages message);

  @Nullable
  public VoiceBotMessages getMessage() {
    return m_message;
  }

  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns the binding class registered for item_user_chat.
    // When attachToRoot is false, the row is not added to root.
    return (ChatMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_user_chat, root, attachToRoot, component);
  }
}
