/*
 * Plain holder for one onboarding screen's title, subtitle and image path; all are required.
 */
package com.obdetra.android.models.responses

data class OnboardingResponse(val title:String,val subtitle:String,val imagePath:String)
