/*
 * Data-binding holder for the item_bot_chat layout: one message TextView plus a VoiceBotMessages
 * variable. The class is abstract, so a concrete subclass supplies setBotMessages. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with the item_bot_chat layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.VoiceBotMessages;

public abstract class ItemBotChatBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;
    /**
     * Read back by getBotMessages. It stays null until an implementation of setBotMessages stores
     * a value.
     */
    protected VoiceBotMessages botMessages;
    /**
     * The component, root and local field count go straight to ViewDataBinding; only the message
     * view is kept here.
     */
    protected ItemBotChatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
    public abstract void setBotMessages(VoiceBotMessages botMessages);

    public VoiceBotMessages getBotMessages() {
        return botMessages;
    }
    @NonNull
    public static ItemBotChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBotChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on inflateInternal returning the binding class registered for
        // item_bot_chat.
        return (ItemBotChatBinding) inflateInternal(inflater, R.layout.item_bot_chat, root, attachToRoot, component);
    }
}
