/*
 * Carries the start and end offsets for an editor's composing region.
 */
package app.editor

data class SetComposingRegionCommand(
    val start: Int,
    val end: Int,
) : EditorCommand
