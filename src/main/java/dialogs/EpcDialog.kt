package dialogs

/** The exit confirmation ("save and quit?") the personal details step shows; the same dialog as the other steps'. */
typealias EpcDialog = app.bottomsheet.ConfirmationDialog
