/*
 * Shows a single chat message by copying the message text from a VoiceBotMessages object into a
 * TextView. setMessage stores the object, sets bit 0 of the pending flags and requests a rebind.
 * invalidateAll sets bit 1. executeBindings takes a snapshot of the flags and clears them under
 * the lock. It then writes the text whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.VoiceBotMessages;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatMessageBindingImpl extends ChatMessageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0 means the message changed, and bit 1 means everything was invalidated.
   */
  private long pendingFlags;

  public ChatMessageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root and the message view, which is found by its binding tag because no id map
    // exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private static final SparseIntArray sViewsWithIds = null;

  private ChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    // All bits are set after super returns, then invalidateAll narrows the flags to 2.
    this.pendingFlags = -1L;
    // The message view is the target of an expression, so inflation tagged it, and the tag is
    // cleared once the view is mapped.
    this.messageText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear happen together. A setMessage that arrives during the pass sets its bit
      // again and gets another pass instead of being lost.
      dirtyFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    } 
    String messageMessage = null;
    // Mask 0x3 covers both bits. For example, after construction the flags are 2, and 2 & 3 = 2,
    // so the text is written. It is written as null when no message has been set yet.
    VoiceBotMessages voiceBotMessages = this.m_message;
    // bit 0: message changed, bit 1: full invalidation
    if ((dirtyFlags & 0x3L) != 0L && voiceBotMessages != null)
      messageMessage = voiceBotMessages.getMessage(); 
    if ((dirtyFlags & 0x3L) != 0L)
      TextViewBindingAdapter.setText(this.messageText, messageMessage); 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.pendingFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public void setMessage(VoiceBotMessages m_message) {
    this.m_message = m_message;
    synchronized (this) {
      // ORing keeps any invalidate-all bit that is already pending.
      this.pendingFlags |= 0x1L;
    } 
    notifyPropertyChanged(25);
    // Schedules executeBindings so the new text is applied.
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No id is accepted, so the message can only be set through setMessage.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
