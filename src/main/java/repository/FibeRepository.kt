package repository

/** The view models that name the repository FibeRepository get the app's ApiRepository. */
typealias FibeRepository = ApiRepository
