package bottomsheets

/** The exit confirmation ("save and quit?") the bank statement step shows; the same dialog as the other steps'. */
typealias ExitConfirmationDialog = app.bottomsheet.ConfirmationDialog
