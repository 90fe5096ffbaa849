package api

import app.network.CcApiRepository
import app.network.ErrorMessageProvider

/**
 * What the credit-card view models call: the card service's repository (ccApiRepository) and
 * the error texts.
 */
open class ApiProvider(val ccApiRepository: CcApiRepository) : ErrorMessageProvider()
