package listeners

/**
 * Two-button confirmation callback. Dialogs report the right/primary button through onRightClick
 * and the left/secondary one through onLeftClick; screens override the name they were written
 * against, and each default hands on to the next name, so the overridden one is reached.
 */
interface ConfirmListener {
    fun onRightClick() = onConfirm()
    fun onConfirm() = onRightClicked()
    fun onRightClicked() = onPrimaryClick()
    fun onPrimaryClick() = onPositiveClick()
    fun onPositiveClick() = onMainCtaClick()
    fun onMainCtaClick() = onPrimaryAction()
    fun onPrimaryAction() = onSave()
    fun onSave() {}

    fun onLeftClick() = onLeftClicked()
    fun onLeftClicked() = onSecondaryClick()
    fun onSecondaryClick() = onSecondaryCtaClick()
    fun onSecondaryCtaClick() = onNegativeClick()
    fun onNegativeClick() {}
}
