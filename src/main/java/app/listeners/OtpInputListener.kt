package app.listeners

/**
 * Receives an OTP read from the SMS so the screen can fill its input.
 */
interface OtpInputListener {
    fun fillOtp(optMessage: String) {}
    fun showOtpMessage(optMessage: String) {}
    fun onOtpAutoFilled(optMessage: String) {}

    /** The code read from the SMS; it reaches whichever of the forms above the screen overrides. */
    fun onOtpReceived(otp: String) {
        fillOtp(otp)
        showOtpMessage(otp)
        onOtpAutoFilled(otp)
    }
}
