/*
 * Binds a chat-message row: a ConstraintLayout root with one TextView that shows the message of
 * the VoiceBotMessages passed to setBotMessages. The setter marks dirty bit 0x1 and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * lock. If either bit was set, it reads the message and writes it to the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.VoiceBotMessages;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBotChatBindingImpl extends ItemBotChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout container;

  /**
   * -1 sets every bit, so a binding counts as pending before the first pass.
   */
  private long dirtyFlags = -1;

  public ItemBotChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id table and no includes, the size 2 covers only the root at slot 0 and the message
    // text at slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemBotChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.messageText.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setBotMessages(@Nullable VoiceBotMessages botMessages) {
    this.botMessages = botMessages;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners with id 25, then asks for a rebind. This setter is the
    // only place bit 0x1 gets set.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying the flags and then zeroing them inside the lock means bits set by the setter
        // during a pass survive for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    VoiceBotMessages botMessages = this.botMessages;
    java.lang.String botMessagesMessage = null;

    // Example: after only setBotMessages the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text
    // is refreshed. After invalidateAll the flags are 0x2, which passes the same test.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null message object leaves botMessagesMessage null, so null is what the text
                // view is given.
                if (botMessages != null) {
                    // read botMessages.message
                    botMessagesMessage = botMessages.getMessage();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.messageText, botMessagesMessage);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is rejected, so the message can only be supplied through setBotMessages.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
