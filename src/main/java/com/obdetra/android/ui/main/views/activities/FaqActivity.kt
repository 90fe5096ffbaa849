/*
 * Shows a horizontal row of FAQ topics built from four string resources, each starting unselected.
 * The click listener given to FaqTopicAdapter changes the isSelected flags on the objects in the
 * local topics list and then asks the adapter to redraw the rows that changed, so at most one
 * topic is selected at a time.
 */
package com.obdetra.android.ui.main.views.activities

import app.adapters.FaqTopicAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdetra.android.R
import com.obdetra.android.models.FaqTopicData
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityFaqBinding
import app.listeners.ItemPositionListener
import app.util.setStatusBarColor

@AndroidEntryPoint
class FaqActivity : HiltFaqActivity() {

    /**
     * Assigned in onCreate before setContentView and before populateTopics reads answerList from
     * it.
     */
    private lateinit var binding: ActivityFaqBinding
    private var topicAdapter: FaqTopicAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.app_background)
        setContentView(binding.root)
        populateTopics()
        setupListeners()

    }

    private fun populateTopics() {
        val topics = arrayListOf<FaqTopicData>()
        topics.add(
            FaqTopicData(
                getString(R.string.all),
                false
            )
        )
        topics.add(
            FaqTopicData(
                getString(R.string.instant_cash),
                false
            )
        )
        topics.add(
            FaqTopicData(
                getString(R.string.repayment),
                false
            )
        )
        topics.add(
            FaqTopicData(
                getString(R.string.operation_cities),
                false
            )
        )
        val topicList = object : ItemPositionListener {
            override fun onItemClick(position: Int, item: Any?) {
                topicAdapter?.notifyItemChanged(position)
                // Clicking the topic that is already selected clears it, so no topic is left
                // selected.
                if (topics[position].isSelected) {
                    topics[position].isSelected = false
                    topicAdapter?.notifyItemChanged(position)
                } else {
                    // Only one topic stays selected; remember the previous one to refresh it
                    var startIndex: Int? = null
                    // Example: topic 1 is selected and topic 3 is clicked; the loop clears topic 1
                    // and sets startIndex to 1, topic 3 is then set, and rows 3 and 1 are both
                    // redrawn.
                    topics.forEachIndexed { index, faqTopicData ->
                        if (faqTopicData.isSelected) {
                            faqTopicData.isSelected = false
                            startIndex = index
                        }
                    }
                    topics[position].isSelected = true
                    topicAdapter?.notifyItemChanged(position)
                    startIndex?.let {
                        topicAdapter?.notifyItemChanged(it)
                    }
                }
            }

            // Binding needs no extra work here.
            override fun onItemBind(view: View, item: Any?) {}
        }
        topicAdapter = FaqTopicAdapter(topicList)
        // Horizontal, so the topics scroll sideways in one row.
        binding.answerList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.answerList.adapter = topicAdapter
        topicAdapter?.submitList(topics)
    }

    private fun setupListeners() {

    }

}
