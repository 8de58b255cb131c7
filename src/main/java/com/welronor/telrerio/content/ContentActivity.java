/*
 * Shows one article passed in through Intent extras: its title, body, image and a reformatted
 * creation date. When the passed body is nearly empty, it fetches the text from the backend by
 * article id on an IO thread and writes it into the content view on the main thread. The
 * Disposable of the request in flight is kept in a field so onStop can cancel it and onRestart can
 * issue it again. Tapping the image opens ImageOpenActivity with the image URL.
 */
package com.welronor.telrerio.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentActivity extends AppCompatActivity {

    TextView tv_article_content;
    ProgressBar progressBar;
    Disposable disposable;
    String articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail1);

        TextView tv_article_title = findViewById(R.id.tv_article_title);
        tv_article_content = findViewById(R.id.tv_article_content);
        ImageView image_view_content = findViewById(R.id.img_article);
        TextView tv_date = findViewById(R.id.tv_date);
        progressBar = findViewById(R.id.progressBar);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(v -> ContentActivity.this.finish());

        Bundle extras = getIntent().getExtras();

        // The keys match those ContentArticlesAdapter puts into the intent. The extras bundle, the
        // body and the date must be present, or the calls below throw.
        String img_link = extras.getString("img_article");
        String title_article = extras.getString("title_article");
        String content_article = extras.getString("content_article");
        String article_id = extras.getString("id_article");
        articleId = article_id;
        // The date must hold at least ten characters, or the substring below throws
        // StringIndexOutOfBoundsException.
        String date_article = extras.getString("date_article");
        // keep only the date part
        String date = date_article.substring(0, 10);
        long creation_date = HelperFunctions.convertDateStringTolong(date, 1);
        // convert to datetime and back before formatting
        String NTC_Date = HelperFunctions.convertLongToDatetime(creation_date);
        long NTC_long = HelperFunctions.convertDateStringTolong(NTC_Date, 0);
        String formattedDate = HelperFunctions.convertLongToDate(NTC_long, 5);

        tv_article_title.setText(title_article);
        tv_article_content.setText(content_article);
        // Glide shows ic_placeholder5 while the image loads and keeps it if the URL fails to load.
        Glide.with(this).load(img_link).error(R.drawable.ic_placeholder5).placeholder(R.drawable.ic_placeholder5).into(image_view_content);
        image_view_content.setOnClickListener(v -> {
            Intent intent = new Intent(this, ImageOpenActivity.class);
            intent.putExtra("image_url", img_link);
            this.startActivity(intent);
        });

        tv_date.setText(formattedDate);
        // Fewer than three non-blank characters counts as missing: an empty or two-letter body
        // triggers a fetch, while a three-letter one does not.
        if(content_article.trim().length() < 3) {
            getContentFromBackEnd(article_id);
        }
    }

    /**
     * Fetches the full article body for id and replaces the text view's text; any failure leaves
     * the text as it was passed in.
     */
    void getContentFromBackEnd(String id) {

        final StringBuilder content_string = new StringBuilder();
        String url = Constants.URL + "content/get/content?id=" + id;

        // defer builds the request only on subscription, so the blocking getRequest runs on the IO
        // scheduler chosen by subscribeOn, while results come back on the main thread for the view
        // update.
        Observable.defer(() -> {
            OkhttpClientManager manager = OkhttpClientManager.getInstance(ContentDelegate.APP_NAME, ContentDelegate.VERSION_CODE);
            return Observable.just(manager.getRequest(url));
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept so onStop can dispose of an unfinished request
                        // and onRestart can tell that it was cancelled.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            String result = jsonObject1.getString("result");

                            // Only a SUCCESS result changes the view, and only the first element
                            // of the content array is used. An empty array throws JSONException,
                            // which is printed and ignored.
                            if (result.equals("SUCCESS")) {
                                JSONArray jsonArray = jsonObject1.getJSONArray("content");
                                JSONObject obj = jsonArray.getJSONObject(0);

                                String cont = obj.getString("content");
                                content_string.append(cont);

                                tv_article_content.setText(content_string);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nulling the field on either terminal event means that once a request has
                        // finished, onStop has nothing to dispose of and onRestart won't fetch
                        // again.
                        disposable = null;
                    }

                    @Override
                    public void onComplete() {
                        disposable = null;
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up button closes this screen the same way back does.
        if (id == android.R.id.home) {
            ContentActivity.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // A request disposed here is issued again in onRestart when the activity returns.
        super.onStop();
        if(disposable!=null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A non-null field that is disposed means onStop cancelled a request before it finished.
        if(disposable!=null && disposable.isDisposed()) {
            getContentFromBackEnd(articleId);
        }
    }
}
