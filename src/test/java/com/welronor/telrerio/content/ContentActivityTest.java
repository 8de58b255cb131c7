/*
 * Seeds one article in the backend, adds ContentFragment to the host activity and taps the feed
 * row whose heading matches. It then checks the detail screen's formatted date and body, and the
 * image URL handed to ImageOpenActivity.
 */
package com.welronor.telrerio.content;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AreaTest;
import com.welronor.telrerio.main.ui.contentFragment.ContentFragment;
import com.welronor.telrerio.stub.Backend;

import org.junit.Test;

public class ContentActivityTest extends AreaTest {

    @Test
    public void opensAnArticleFromTheHealthFeed() throws Exception {
        signIn("9200001201");
        // The ISO creation timestamp is shown on the detail screen in day-month-year form.
        // image_link is what the image viewer receives.
        backend.table("content").put("1201", Backend.json("id", "1201", "title", "Sleep and recovery", "content", "",
                "body", "Sleep seven hours a night.", "creation_date", "2024-03-14T08:00:00Z",
                "image_link", "https://images.example/sleep.png", "image", ""));
        AppCompatActivity home = host();
        // commitNow creates the fragment's view straight away, so the findViewById call that
        // follows can find the list.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContentFragment()).commitNow();
        RecyclerView articles = home.findViewById(R.id.recyclerView);
        View article = null;
        waitFor(() -> articles.getAdapter() != null);
        // All rows are scanned because the feed can hold more than the seeded article; if no
        // heading matches, article stays null.
        for (int i = 0; i < articles.getAdapter().getItemCount(); i++) {
            if (text(row(articles, i), R.id.tv_label_heading).equals("Sleep and recovery")) article = row(articles, i);
        }
        click(article);

        ContentActivity detail = next(home, ContentActivity.class);
        assertEquals("14-03-2024", text(detail.findViewById(R.id.tv_date)));
        waitFor(() -> text(detail.findViewById(R.id.tv_article_content)).equals("Sleep seven hours a night."));
        click(detail.findViewById(R.id.img_article));
        ImageOpenActivity image = next(detail, ImageOpenActivity.class);
        assertEquals("https://images.example/sleep.png", image.getIntent().getStringExtra("image_url"));
    }
}
