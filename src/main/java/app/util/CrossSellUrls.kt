/*
 * Holds top-level URL constants, which Java sees as static members of CrossSellUrls. Each
 * cross-sell name pairs a terms page with a policy-declaration page, and one more URL is for
 * payment-gateway requests.
 */
@file:JvmName("CrossSellUrls")

package app.util

val nbhiTncUrl = "https://agreement.lender.example/cross-sell-nbhi-tnc"
val nbhiPolicyUrl = "https://agreement.lender.example/cross-sell-nbhi-policy-declaration"

val bagicTncUrl = "https://agreement.lender.example/cross-sell-bagic-tnc"
val bagicPolicyUrl = "https://agreement.lender.example/cross-sell-bagic-policy-declaration"

val iciciCyberTncUrl = "https://agreement.lender.example/cross-sell-icici-cyber-tnc"
val iciciCyberPolicyUrl = "https://agreement.lender.example/cross-sell-icici-cyber-policy-declaration"

val careTncUrl = "https://agreement.lender.example/cross-sell-care-tnc"
val carePolicyUrl = "https://agreement.lender.example/cross-sell-care-policy-declaration"

/**
 * The private setter lets only this file reassign pgRequestUrl; everywhere else it is read-only.
 */
var pgRequestUrl = "https://payments.lender.example/app/pgRequestForNew"
    private set
