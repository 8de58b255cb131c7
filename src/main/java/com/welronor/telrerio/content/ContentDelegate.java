/*
 * Process-wide entry point to the content module: it fetches the article feed, converts it to
 * ContentItem lists, builds adapters and starts the list screen. getInstance stores the partner
 * name and version code in static fields, which the fetch URL, the HTTP client and later screens
 * read. getContent runs the request on an IO thread and reports to a ContentCallback on the main
 * thread. It keeps the latest subscription so that onStop can cancel it.
 */
package com.welronor.telrerio.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welronor.telrerio.content.content.ContentResponse;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class ContentDelegate {

    private static ContentDelegate contentDelegate;
    /**
     * Only the most recent getContent subscription is kept; an earlier one that is still running
     * is not reached by onStop.
     */
    Disposable disposable;
    static String APP_NAME, VERSION_CODE;
    /**
     * Static so that ContentListActivity can reach the caller's callback without a reference to
     * this object.
     */
    static ContentViewMoreCallback contentViewMoreCallback;

    /**
     * The arguments overwrite the statics on every call, even when the instance already exists, so
     * the latest caller's values apply to all later requests.
     */
    public static ContentDelegate getInstance(String appName, String appVersionCode) {
        APP_NAME = appName;
        VERSION_CODE = appVersionCode;
        if (contentDelegate == null) {
            createInstance();
        }
        return contentDelegate;
    }

    /**
     * The check is repeated under a class lock so that concurrent first calls create only one
     * instance.
     */
    private static void createInstance() {
        if (contentDelegate == null) {
            synchronized (ContentDelegate.class) {
                if (contentDelegate == null) {
                    contentDelegate = new ContentDelegate();
                }
            }
        }
    }

    public void getContent(ContentCallback contentCallback) {

        Observer<ContentResponse> contentResponseObserver = new Observer<ContentResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(ContentResponse contentResponse) {
                // SUCCESS yields a list, which is empty when content is null or empty. The
                // auth-refresh marker calls onAuthTokenRefreshRequired, and any other result gives
                // null.
                switch (contentResponse.getResult()) {
                    case "SUCCESS": {
                        ArrayList<ContentItem> contentItems = new ArrayList<>();

                        if (contentResponse.getContent() != null && contentResponse.getContent().size() > 0) {
                            for (ContentResponse.Content content : contentResponse.getContent()) {
                                ContentItem contentItem = new ContentItem();
                                contentItem.setId(content.getId());
                                contentItem.setContent(content.getContent());
                                contentItem.setDate(content.getCreationDate());
                                contentItem.setHeading(content.getTitle());
                                // A non-null, non-empty imageLink wins; otherwise the image field
                                // is used, even if that is null.
                                contentItem.setImg_url(content.getImageLink() != null && !content.getImageLink().equals("") ? content.getImageLink() : content.getImage());
                                contentItems.add(contentItem);
                            }
                            // Sorts by date string in descending text order by comparing rhs
                            // against lhs; because this is text comparison, "2" sorts ahead of
                            // "10".
                            Collections.sort(contentItems, new Comparator<ContentItem>() {
                                @Override
                                public int compare(ContentItem lhs, ContentItem rhs) {
                                    return rhs.getDate().compareTo((lhs.getDate()));
                                }
                            });
                        }
                        contentCallback.onContentFetch(contentItems);
                        break;
                    }
                    case "auth_token_refresh_required":
                        contentCallback.onAuthTokenRefreshRequired();
                        break;
                    default:
                        contentCallback.onContentFetch(null);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing errors reach the callback as null, the same as an unknown
                // result.
                contentCallback.onContentFetch(null);
            }

            @Override
            public void onComplete() {

            }
        };

        Observable<ContentResponse> contentResponseObservable = Observable.defer(new Callable<ObservableSource<? extends ContentResponse>>() {
            @Override
            public ObservableSource<? extends ContentResponse> call() throws Exception {
                return Observable.just(fetchHealthFeedContent());
            }

            private ContentResponse fetchHealthFeedContent() throws IOException {
                ContentResponse contentResponse;
                String url = Constants.URL + "content/?partner=" + APP_NAME;
                OkhttpClientManager manager = OkhttpClientManager.getInstance(APP_NAME, VERSION_CODE);
                String response = manager.getRequest(url);
                // A bare marker body is not JSON, so it is wrapped in a ContentResponse that
                // carries it as the result, which the switch above matches.
                if (response.equals("auth_token_refresh_required")) {
                    contentResponse = new ContentResponse();
                    contentResponse.setResult(response);
                } else {
                    Gson gson = new Gson();
                    contentResponse = gson.fromJson(response, ContentResponse.class);
                }
                return contentResponse;
            }

        });

        // subscribeOn moves the deferred blocking request to the IO scheduler, and observeOn
        // delivers the observer calls on the main thread, so callbacks may touch views.
        contentResponseObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(contentResponseObserver);


    }

    /**
     * The callback is kept in a static field for ContentListActivity to call when the user leaves
     * it.
     */
    public void startContentModule(ContentViewMoreCallback contentViewMoreCallback1, Context context) {
        contentViewMoreCallback = contentViewMoreCallback1;
        context.startActivity(new Intent(context, ContentListActivity.class));
    }


    public ContentArticlesAdapter getContentAdapter(List<ContentItem> contentItems, Activity mContext, RecyclerView recyclerView, boolean isHorizontal) {
        return new ContentArticlesAdapter(mContext, contentItems, recyclerView, isHorizontal);
    }

    public Boolean checkContentListInstance(FragmentActivity fragmentActivity) {
        if (fragmentActivity instanceof ContentListActivity) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Disposes of the latest getContent request so its callback does not run after the caller
     * stops.
     */
    public void onStop() {
        if (disposable != null)
            disposable.dispose();
    }

}
