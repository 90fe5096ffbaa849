/*
 * Fills one marketing page from the entry at the given position: its heading, its call-to-action
 * text and a Lottie animation chosen by imageType.
 */
package creditcard.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CcLcmMarketingBinding
import com.obdetra.android.credit_card.models.responses.CcMarketingScreenDetails

class MarketingViewHolder(val binding: CcLcmMarketingBinding) : RecyclerView.ViewHolder(binding.root){
    fun bind(dataToMap:ArrayList<CcMarketingScreenDetails>,position:Int){
        binding.tvHeading.text = dataToMap[position].title
        binding.tvCta.text =  dataToMap[position].subTitle
        binding.lottieAnimation.setAnimation(toAnimationFileName(dataToMap[position].imageType))
        binding.invalidateAll()
    }

    /**
     * MARKETING_1 to MARKETING_6 map to matching names, and any other value falls back to the
     * first. The extension is then appended; for example, MARKETING_3 gives cc_lcm_mrkt_3.lottie.
     */
    private fun toAnimationFileName(imageType:String): String {
        val fileExtension = ".lottie"

        // Map the string to the corresponding file name
        val animationFileName = when (imageType) {
            "MARKETING_1" -> "cc_lcm_mrkt_1"
            "MARKETING_2" -> "cc_lcm_mrkt_2"
            "MARKETING_3" -> "cc_lcm_mrkt_3"
            "MARKETING_4" -> "cc_lcm_mrkt_4"
            "MARKETING_5" -> "cc_lcm_mrkt_5"
            "MARKETING_6" -> "cc_lcm_mrkt_6"
            else -> {
                "cc_lcm_mrkt_1"}
        }

        return "$animationFileName$fileExtension"
    }
}
