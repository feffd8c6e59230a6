/*
 * Binds a list of LoyaltyProgram items to card views, one card per item in list order.
 * onCreateViewHolder inflates an item binding that the ViewHolder keeps, and onBindViewHolder
 * fills that binding from the item at the given position.
 */
package com.dorlatro.android.presentation.feature.loyalty_program.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.databinding.ItemLoyaltyProgramBinding
import com.dorlatro.android.domain.LoyaltyProgram

/**
 * No notify call exists here, so reassigning loyaltyPrograms needs a manual refresh before the list
 * shows it.
 */
class LoyaltyProgramAdapter(var loyaltyPrograms : List<LoyaltyProgram>) : RecyclerView.Adapter<LoyaltyProgramAdapter.ViewHolder>() {


    /**
     * Holds the inflated item binding, so onBindViewHolder can reach the card's views directly.
     */
    inner class ViewHolder(val binding : ItemLoyaltyProgramBinding ) : RecyclerView.ViewHolder(binding.root){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemLoyaltyProgramBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position runs from 0 to getItemCount() - 1, which is the list's size.
        val program = loyaltyPrograms[position]

        // Ids 1, 2 and 3 each set a fixed card color; any other id leaves the card background
        // untouched.
        when(program.id){
            1-> holder.binding.itemLoyaltyProgram.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#CFCFCF")))
            2-> holder.binding.itemLoyaltyProgram.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#C69F4B")))
            3-> holder.binding.itemLoyaltyProgram.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#969DA7")))
        }

        holder.binding.statusLoyaltyProgram.text = program.status
        holder.binding.cashBackLoyaltyProgram.text = program.cashback
        holder.binding.descLoyaltyProgram.text = program.description
    }



    override fun getItemCount(): Int {
        return loyaltyPrograms.size
    }
}
