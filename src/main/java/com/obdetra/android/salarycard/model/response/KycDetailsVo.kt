package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

class KycDetailsVo {
    @b_2("title")
    var title: String? = null

    @b_2("subTitle")
    var subTitle: String? = null

    @b_2("kycStatus")
    var kycStatus: String? = null

    @b_2("videoLink")
    var videoLink: String? = null

    /**
     * Both flags default to false and are non-null, unlike the nullable strings above.
     */
    @b_2("isUpgradeKyc")
    var isUpgradeKyc: Boolean = false

    @b_2("isSuspenedJourneyCase")
    var isSuspenedJourneyCase: Boolean = false
}
