package app.cashback

/**
 * The screen the card welcome screen (ForegroundFragment) opens on Continue, injected through
 * ArchiveInjector by HiltFragmentV. Its callers only create it; what it shows is not named in the
 * code that opens it.
 */
class ArchiveComponent : HiltFragmentV()
