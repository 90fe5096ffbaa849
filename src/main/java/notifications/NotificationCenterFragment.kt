package notifications

import com.moengage.inbox.ui.view.InboxFragment

/**
 * The notification centre NotificationActivity shows: the inbox messages, each row drawn by the
 * app's InboxAdapter that FibeApplication registers.
 */
class NotificationCenterFragment : InboxFragment()
