package listeners

/** The two-button confirmation callback, under the name the KYC and bank statement screens use. */
typealias DialogActionListener = ConfirmListener
