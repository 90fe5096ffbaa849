package app.listeners

/**
 * Receives an OTP read from the SMS so the screen can fill its input.
 */
interface OtpInputListener {
    fun fillOtp(optMessage: String) {}
    fun showOtpMessage(optMessage: String) {}
    fun onOtpAutoFilled(optMessage: String) {}

    /** The receiver's one call: handed to whichever of the above the screen implements. */
    fun onOtpReceived(otp: String) {
        fillOtp(otp)
        showOtpMessage(otp)
        onOtpAutoFilled(otp)
    }
}
