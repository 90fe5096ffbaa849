package app.work

import androidx.hilt.work.HiltWorkerFactory

/** The application's worker factory: the one the Dagger component builds over its worker map. */
typealias CustomWorkerFactory = HiltWorkerFactory
