package dialogs

/** The instruction pager the bank statement step opens for a mode's steps. */
typealias InstructionsDialog = app.galneza.InstructionDialogFragment
