/*
 * Shows story previews from a Stories object's data list. On a tap, it gives the ClickStory
 * listener the whole Stories object plus the tapped index, so the receiver can open the set at
 * that story. A null data list yields zero items.
 */
package com.dorlatro.android.presentation.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorlatro.android.data.model.Stories
import com.dorlatro.android.data.model.Story
import com.dorlatro.android.databinding.ItemStoriesHomeBinding

class StoriesHomeAdapter(
    var stories: Stories,
    private val listener: ClickStory
) :
    RecyclerView.Adapter<StoriesHomeAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemStoriesHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ClickStory {
        fun sendPositionStory(stories: Stories, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStoriesHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null lookup falls back to an empty Story, so the preview load still runs.
        val data = stories.data?.get(position) ?: Story()
        Glide.with(holder.itemView.context)
            .load(data.preview_picture)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(holder.binding.imageStories)

        holder.itemView.setOnClickListener {
            // The index sent is the position captured when this holder was last bound.
            listener.sendPositionStory(stories, position)
        }

    }

    override fun getItemCount(): Int = stories.data?.size ?: 0

}
