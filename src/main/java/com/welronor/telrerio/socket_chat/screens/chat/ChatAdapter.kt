/*
 * Renders chat Messages in a RecyclerView. Each row uses one of two bubble layouts, chosen by
 * sender, and one of three content modes, chosen per message. getItemViewType maps each message to
 * a view type, onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder
 * hands the message to that holder's bind. Both holders branch the same way: plain text, a
 * document card, or an image loaded with Glide. Each attachment tap passes the message body string
 * to the OnAttachmentClickListener given at construction, and list updates are diffed by
 * DiffCallback.
 */
package com.welronor.telrerio.socket_chat.screens.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.ReceiveMessageLayoutBinding
import com.welronor.telrerio.databinding.SendMessageLayoutBinding
import com.welronor.telrerio.socket_chat.model.Message
import com.welronor.telrerio.utils.DateTimeConverter
import com.welronor.telrerio.utils.TimeFormats

/**
 * View-type ids returned by getItemViewType; onCreateViewHolder throws for any other value.
 */
private const val MESSAGE_TYPE_RECEIVED = 0
private const val MESSAGE_TYPE_SENT = 1

class ChatAdapter(
    private val clickListener: OnAttachmentClickListener
) : ListAdapter<Message, RecyclerView.ViewHolder>(DiffCallback) {

    // Any attachment that is not a known image extension is shown as a document.
    private fun isDocument(extension: String?): Boolean {
        // A null or empty extension counts as not a document, so a non-text message without an
        // extension falls through to the image branch in bind.
        extension ?: return false

        if (extension.isEmpty()) {
            return false
        }
        val imageFileExtensions = arrayListOf("gif", "jpeg", "jpg", "png")

        // The match is exact and case-sensitive: "png" is an image, while "PNG" or "pdf" returns
        // true and is shown as a document.
        return !imageFileExtensions.contains(extension)
    }

    override fun getItemViewType(position: Int): Int {
        val chatMessage = getItem(position)
        // Only a senderType equal to "patient", in any letter case, gives the sent layout; a null
        // item, a null senderType or any other value gives the received layout.
        return if (chatMessage?.senderType.equals("patient", ignoreCase = true)) {
            MESSAGE_TYPE_SENT
        } else
            MESSAGE_TYPE_RECEIVED
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            MESSAGE_TYPE_RECEIVED -> {
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = ReceiveMessageLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ReceiveMessageViewHolder(binding)
            }
            MESSAGE_TYPE_SENT -> {
                val binding = SendMessageLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SendMessageViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentChat = getItem(position)
        // The holder class was fixed in onCreateViewHolder from the view type, so each holder's
        // bind matches the layout it was inflated with.
        when (holder) {
            is ReceiveMessageViewHolder -> {
                holder.bind(currentChat)
            }
            is SendMessageViewHolder -> {
                holder.bind(currentChat)
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewHolder $holder")
            }
        }
    }


    /**
     * Binds a message into the send layout. Holders are recycled, so each branch sets the
     * visibility of all four views rather than relying on whatever the previous message left.
     */
    inner class SendMessageViewHolder(private val binding: SendMessageLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: Message?) {
            if (message != null) {
                binding.sendMessage = message
                binding.messageTime.text =
                    DateTimeConverter.convertTime(message.epoch, TimeFormats.HH_MM_A)

                // messageType must equal "text" exactly; any other value is treated as an
                // attachment and split by attachmentType.
                if (message.messageType == "text") {
                    binding.docLayout.root.visibility = View.GONE
                    binding.messageDoc.visibility = View.GONE
                    binding.messageView.visibility = View.VISIBLE
                    binding.downloadBtn.visibility = View.GONE
                } else if (isDocument(message.attachmentType)) {
                    binding.docLayout.root.visibility = View.VISIBLE
                    binding.messageDoc.visibility = View.GONE
                    binding.messageView.visibility = View.GONE
                    binding.downloadBtn.visibility = View.GONE
                    // Rebuilds the shown name from parts, e.g. fileName "report" and
                    // attachmentType "pdf" give "report.pdf".
                    binding.docLayout.fileName.text = message.fileName + "." + message.attachmentType
                    binding.docLayout.fileType.text = message.attachmentType

                    // The document card has its own download button while the bubble-level
                    // downloadBtn stays hidden; the tap passes the message body string, the same
                    // value the image branch loads as its source.
                    binding.docLayout.downloadBtn.setOnClickListener {
                        clickListener.onClick(message.message)
                    }
                } else {
                    binding.docLayout.root.visibility = View.GONE
                    binding.messageView.visibility = View.GONE
                    binding.messageDoc.visibility = View.VISIBLE
                    binding.downloadBtn.visibility = View.VISIBLE
                    // Pixel size of the spacing_200 dimension, passed to
                    // RequestOptions.overrideOf, which uses it as both the requested width and
                    // height of the loaded image.
                    val radius = itemView.context
                        .resources
                        .getDimensionPixelOffset(R.dimen.spacing_200)

                    // Loads the message body into messageDoc with a cross-fade; the request is
                    // scoped to this context's lifecycle.
                    Glide.with(binding.root.context)
                        .load(message.message)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(
                            RequestOptions.overrideOf(radius)
                        )
                        .into(binding.messageDoc)

                    binding.downloadBtn.visibility = View.VISIBLE

                    binding.downloadBtn.setOnClickListener {
                        clickListener.onClick(message.message)
                    }
                }
            }
        }
    }

    /**
     * Binds a message into the receive layout using the same three branches as
     * SendMessageViewHolder.
     */
    inner class ReceiveMessageViewHolder(private val binding: ReceiveMessageLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: Message?) {
            if (message != null) {
                binding.sendMessage = message
                binding.messageTime.text =
                    DateTimeConverter.convertTime(message.epoch, TimeFormats.HH_MM_A)

                if (message.messageType == "text") {
                    binding.docLayout.root.visibility = View.GONE
                    binding.messageDoc.visibility = View.GONE
                    binding.messageView.visibility = View.VISIBLE
                    binding.downloadBtn.visibility = View.GONE
                } else if (isDocument(message.attachmentType)) {
                    binding.docLayout.root.visibility = View.VISIBLE
                    binding.messageDoc.visibility = View.GONE
                    binding.messageView.visibility = View.GONE
                    binding.downloadBtn.visibility = View.GONE

                    binding.docLayout.fileName.text = message.fileName + "." + message.attachmentType
                    binding.docLayout.fileType.text = message.attachmentType

                    binding.docLayout.downloadBtn.setOnClickListener {
                        clickListener.onClick(message.message)
                    }
                } else {
                    binding.docLayout.root.visibility = View.GONE
                    binding.messageView.visibility = View.GONE
                    binding.messageDoc.visibility = View.VISIBLE
                    binding.downloadBtn.visibility = View.VISIBLE
                    val radius = itemView.context
                        .resources
                        .getDimensionPixelOffset(R.dimen.spacing_200)

                    // This request is scoped to the root view and adds RoundedCorners(16), a
                    // 16-pixel corner radius on the loaded image.
                    Glide.with(binding.root)
                        .load(message.message)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(RoundedCorners(16))
                        .apply(
                            RequestOptions.overrideOf(radius)
                        )
                        .into(binding.messageDoc)

                    binding.downloadBtn.setOnClickListener {
                        clickListener.onClick(message.message)
                    }
                }
            }
        }
    }

    /**
     * ListAdapter uses these callbacks to work out which rows changed when a new list is
     * submitted.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(
            oldItem: Message,
            newItem: Message
        ): Boolean {
            // Identity is the epoch alone, so two messages with the same epoch count as one row,
            // and a changed epoch shows up as a removal plus an insertion.
            return oldItem.epoch == newItem.epoch
        }

        override fun areContentsTheSame(
            oldItem: Message,
            newItem: Message
        ): Boolean {
            // Called only for pairs that share an epoch; Message's equals decides whether the row
            // is rebound.
            return oldItem == newItem
        }
    }

    /**
     * Wraps a lambda so holders can report attachment taps; onClick forwards the given string
     * unchanged.
     */
    class OnAttachmentClickListener(private val clickListener: (url: String) -> Unit) {
        fun onClick(url: String) = clickListener(url)
    }
}
