/*
 * Declares the Retrofit endpoints for the chat service, each a POST to a fixed path with
 * caller-supplied headers. Query-map methods fetch message lists as a ChatList, and body methods
 * send one message and return a ChatMsg. Retrofit's RxJava adapter makes the request only when the
 * returned Observable is subscribed.
 */
package com.telnonia.chatnet;

import com.telnonia.chat.entity.ChatList;
import com.telnonia.chat.entity.ChatMsg;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ChatApi {
    @POST("cloudbaby/feignMsg/getMessageWithCurrentUser")
    Observable<ChatList> getUserMessages(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @POST("cloudbaby/feignMsg/sendMessageToKefu")
    Observable<ChatMsg> sendKefuMessage(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("cloudbaby/feignMsg/fetchcommunicationlognew")
    Observable<ChatList> fetchCommunicationLog(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @POST("cloudservice/questions/sendquestion")
    Observable<ChatMsg> sendQuestion(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Same path name as the log fetch above, but under the questions service prefix.
     */
    @POST("cloudservice/questions/fetchcommunicationlognew")
    Observable<ChatList> fetchQuestionLog(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @POST("cloudbaby/feignMsg/sendMessageToUser")
    Observable<ChatMsg> sendUserMessage(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
