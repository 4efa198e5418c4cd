/*
 * Gives screens one-call access to the chat endpoints. Each method builds a ChatApi service from
 * ApiClient and attaches ApiClient.buildHeaders(). It then binds the request to the given
 * activity's lifecycle, runs it on a new thread, delivers results on the main thread and
 * subscribes the caller's Subscriber. Nothing is returned, so results and errors reach the caller
 * only through that Subscriber. The repository itself is a lazily created shared instance.
 */
package com.telnonia.chatnet;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.chat.entity.ChatList;
import com.telnonia.chat.entity.ChatMsg;
import com.telnonia.chat.entity.Question;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRepository {

    /**
     * Stays null until the first getInstance call creates it.
     */
    private static ChatRepository instance = null;

    // 在新线程订阅，在主线程接收结果
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(final Object observable) {
            // Schedulers.newThread starts a fresh thread for each subscription; observeOn then
            // hands items, completion and errors back to the Android main thread.
            return ((Observable) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());

        }
    };

    // 统一线程处理
    @SuppressWarnings("unchecked")
    private <T> Observable.Transformer<T, T> getTransformer() {
        // One untyped transformer serves every call; the unchecked cast is sound because it only
        // changes threads and never the item type.
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    public static ChatRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if(instance == null) {
            synchronized (ChatRepository.class) {
                if(instance == null) {
                    instance = new ChatRepository();
                }
            }
        }
        return instance;
    }

    public void fetchCommunicationLog(Map<String, String> argMap, BaseActivity baseActivity, Subscriber<ChatList> subscriber) {
        // Lifecycle binding is composed first, so the request stops emitting once the activity's
        // lifecycle ends, before the scheduler switch.
        ApiClient.getInstance().<ChatApi>createService(ChatApi.class)
                .fetchCommunicationLog(ApiClient.buildHeaders(), argMap)
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    public void fetchQuestionLog(Map<String, String> argMap, BaseActivity baseActivity, Subscriber<ChatList> subscriber) {
        ApiClient.getInstance().<ChatApi>createService(ChatApi.class)
                .fetchQuestionLog(ApiClient.buildHeaders(), argMap)
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    public void sendToKefu(Question question, BaseActivity baseActivity, Subscriber<ChatMsg> subscriber) {
        // The Question is turned into the POST body by ApiClient.objectToBody.
        ApiClient.getInstance().<ChatApi>createService(ChatApi.class)
                .sendKefuMessage(ApiClient.buildHeaders(), ApiClient.getInstance().objectToBody(question))
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    public void sendQuestion(Question question, BaseActivity baseActivity, Subscriber<ChatMsg> subscriber) {
        ApiClient.getInstance().<ChatApi>createService(ChatApi.class)
                .sendQuestion(ApiClient.buildHeaders(), ApiClient.getInstance().objectToBody(question))
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    public void fetchUserMessages(Map<String, String> argMap, BaseActivity baseActivity, Subscriber<ChatList> subscriber) {
        ApiClient.getInstance().<ChatApi>createService(ChatApi.class)
                .getUserMessages(ApiClient.buildHeaders(), argMap)
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    public void sendToUser(Question question, BaseActivity baseActivity, Subscriber<ChatMsg> subscriber) {
        ApiClient.getInstance().<ChatApi>createService(ChatApi.class)
                .sendUserMessage(ApiClient.buildHeaders(), ApiClient.getInstance().objectToBody(question))
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
