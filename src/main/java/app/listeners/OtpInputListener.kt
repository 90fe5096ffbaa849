package app.listeners

/**
 * Receives an OTP read from the SMS so the screen can fill its input.
 */
interface OtpInputListener {
    fun fillOtp(optMessage: String) {}
    fun showOtpMessage(optMessage: String) {}
    fun onOtpAutoFilled(optMessage: String) {}
}
