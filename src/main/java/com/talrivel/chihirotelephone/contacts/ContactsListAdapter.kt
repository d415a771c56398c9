package com.talrivel.chihirotelephone.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.chihirotelephone.databinding.ListitemShareContactContentBinding

/**
 * Address-book rows (listitem_share_contact_content): the first character of the name as an
 * avatar, the name and the number. The section letters are drawn by FloatingBarItemDecoration.
 */
class ContactsListAdapter(
    private val inflater: LayoutInflater,
    private val list: ArrayList<ShareContactsBean>?
) : RecyclerView.Adapter<ContactsListAdapter.Holder>() {

    fun interface OnContactsBeanClickListener {
        fun onContactsBeanClicked(bean: ShareContactsBean, view: View)
    }

    private var listener: OnContactsBeanClickListener? = null

    fun setOnContactsBeanClickListener(listener: OnContactsBeanClickListener) {
        this.listener = listener
    }

    class Holder(val binding: ListitemShareContactContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListitemShareContactContentBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list!![position]
        holder.binding.listItemContactFirstLetter.text = bean.name.take(1)
        holder.binding.listItemContactName.text = bean.name
        holder.binding.listItemContactNumber.text = bean.phone
        holder.itemView.setOnClickListener { listener?.onContactsBeanClicked(bean, it) }
    }

    override fun getItemCount(): Int = list?.size ?: 0
}
