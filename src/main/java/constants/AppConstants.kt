package constants

import app.ack.AcknowledgementFragment

/** The acknowledgement screen's states and animations under the names the card dashboard uses. */
object AppConstants {
    typealias ScreenState = AcknowledgementFragment.ScreenType
    typealias AnimationType = AcknowledgementFragment.AnimationType
}
