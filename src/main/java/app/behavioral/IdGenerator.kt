package app.behavioral

/**
 * Characters random screen ids are made of.
 */
internal object IdGenerator {
    val chars: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
}
