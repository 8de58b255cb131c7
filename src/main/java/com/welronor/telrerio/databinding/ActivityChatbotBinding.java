/*
 * Inflates or wraps the activity_chatbot layout and returns one object holding typed references to
 * its root ConstraintLayout and thirteen child views, one of them a nested binding for an included
 * item layout. Both inflate overloads end in bind. bind looks up every view by id in a fixed
 * order, then either builds the instance through the private constructor or throws, naming the
 * first id it could not find.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.EditTextMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

import pl.droidsonroids.gif.GifImageView;

/**
 * ViewBinding for R.layout.activity_chatbot
 */
public final class ActivityChatbotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardText;

  @NonNull
  public final EditTextMedium chatEditText;

  @NonNull
  public final GifImageView gifBot;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the binding that ItemChatbotMessageLayoutBinding.bind returns for the view with id
   * include2, not that view itself.
   */
  @NonNull
  public final ItemChatbotMessageLayoutBinding include2;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RecyclerView rvChatBotConversation;

  @NonNull
  public final ImageView sendChatBot;

  @NonNull
  public final TextViewBold textView28;

  @NonNull
  public final TextViewSemibold textView30;

  @NonNull
  public final GifImageView typingGif;

  @NonNull
  public final LinearLayout typingUi;

  /**
   * Private, so instances come only from bind, after each looked-up view has been found.
   */
  private ActivityChatbotBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardText,
      @NonNull EditTextMedium chatEditText, @NonNull GifImageView gifBot,
      @NonNull ImageView imageView14, @NonNull ImageView imgBack,
      @NonNull ItemChatbotMessageLayoutBinding include2,
      @NonNull RelativeLayout relativeLayout4, @NonNull RecyclerView rvChatBotConversation,
      @NonNull ImageView sendChatBot, @NonNull TextViewBold textView28,
      @NonNull TextViewSemibold textView30, @NonNull GifImageView typingGif,
      @NonNull LinearLayout typingUi) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.chatEditText = chatEditText;
    this.gifBot = gifBot;
    this.imageView14 = imageView14;
    this.imgBack = imgBack;
    this.include2 = include2;
    this.relativeLayout4 = relativeLayout4;
    this.rvChatBotConversation = rvChatBotConversation;
    this.sendChatBot = sendChatBot;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.typingGif = typingGif;
    this.typingUi = typingUi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and attached afterwards by hand, so bind
   * gets the layout's own root rather than the parent. If attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatbotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: every step stores its id before the lookup, so a break leaves id holding
    // exactly the id that failed. Reaching the return skips the throw below.
    missingId: {
      id = R.id.card_text;
      CardView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.chat_edit_text;
      EditTextMedium chatEditText = rootView.findViewById(id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.gif_bot;
      GifImageView gifBot = rootView.findViewById(id);
      if (gifBot == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding's bind. That call can fail on views
      // missing inside it before relativeLayout4 and the later ids here are checked.
      ItemChatbotMessageLayoutBinding binding_include2 = ItemChatbotMessageLayoutBinding.bind(include2);

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rv_chat_bot_conversation;
      RecyclerView rvChatBotConversation = rootView.findViewById(id);
      if (rvChatBotConversation == null) {
        break missingId;
      }

      id = R.id.send_chat_bot;
      ImageView sendChatBot = rootView.findViewById(id);
      if (sendChatBot == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextViewBold textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextViewSemibold textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.typing_gif;
      GifImageView typingGif = rootView.findViewById(id);
      if (typingGif == null) {
        break missingId;
      }

      id = R.id.typing_ui;
      LinearLayout typingUi = rootView.findViewById(id);
      if (typingUi == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityChatbotBinding((ConstraintLayout) rootView, cardText, chatEditText,
          gifBot, imageView14, imgBack, binding_include2, relativeLayout4, rvChatBotConversation,
          sendChatBot, textView28, textView30, typingGif, typingUi);
    }
    // Turns the numeric id into its resource name. For example, if typing_ui was the first lookup
    // to fail, the name ends in :id/typing_ui.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
