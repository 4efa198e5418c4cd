package com.telnonia.yywlib.lib.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

//拦截器
public class HeaderInterceptor implements Interceptor {
    static Gson gson = new Gson();
    /**
     * 获取请求内容
     * @param request 请求
     * @return 请求内容
     * @throws IOException
     */
    private String bodyToString(RequestBody request) throws IOException {
        // Writes the body into a buffer and decodes it with the charset from its content type, or
        // UTF-8 when the type or its charset is absent.
        final RequestBody copy = request;
        final Buffer buffer = new okio.Buffer();
        copy.writeTo(buffer);
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = request.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        return buffer.clone().readString(charset);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Adds the common headers to every request. For a POST with a form, JSON object or empty
        // body it also moves all URL query parameters into the body.
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        String yywUserToken = SettingData.getInstance().getYywUserToken();
        // The _token header is sent only when a token is stored.
        if (!TextUtils.isEmpty(yywUserToken)) {
            requestBuilder.addHeader("_token", yywUserToken);
        }
        requestBuilder.addHeader("packageName", AppUtils.getPackageName());
        requestBuilder.addHeader("mobileOs", "Android");
        requestBuilder.addHeader("channel", ApiClient.channel);
        
        // Only POST is rewritten; other methods keep their URL and body as they are.
        if (TextUtils.equals(originalRequest.method(), "POST")){
            RequestBody originalRequestBody = originalRequest.body();
            HttpUrl httpUrl = originalRequest.url();//请求的url
            Set<String> queryParameters = httpUrl.queryParameterNames();//url中的所有参数进行url到body的转换
            HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
            RequestBody requestBody;
            HttpUrl url;
            // Copies the existing form fields first, then appends the query parameters. For
            // example, POST /a?x=1 with form y=2 becomes POST /a with form y=2&x=1.
            if (originalRequestBody instanceof FormBody) {//表单请求
                FormBody.Builder formBuilder = new FormBody.Builder();
                FormBody requestBody1 = (FormBody) originalRequest.body();
                int size = requestBody1 == null ? 0 : requestBody1.size();
                for (int i = 0; i < size; i++) {
                    formBuilder.add(requestBody1.name(i), requestBody1.value(i));
                }
                for (String name : queryParameters) {
                    // Every value of a repeated parameter is added, then all of them are removed
                    // from the URL.
                    for (String value : httpUrl.queryParameterValues(name)) { //获取拦截值
                        formBuilder.add(name, value);
                    }
                    httpUrlBuilder.removeAllQueryParameters(name);
                }
                url = httpUrlBuilder.build();//获取newUrl
                requestBody = formBuilder.build();
            } else {
                String postBodyString = bodyToString(originalRequestBody);//获取原来的RequestBody
                JsonObject jsonObject;
                try {
                    jsonObject = gson.fromJson(postBodyString, JsonObject.class);
                } catch (JsonSyntaxException e) {
                    // A body that is no JSON object, such as a multipart upload or a JSON array, is
                    // sent as it is, with its URL unchanged.
                    return chain.proceed(requestBuilder.build());
                }
                // Gson yields null for an empty string, so an empty body starts from an empty
                // object.
                if (TextUtils.isEmpty(postBodyString)) {
                    jsonObject = new JsonObject();
                }
                for (String name : queryParameters) {
                    String value = httpUrl.queryParameter(name); //获取拦截值
                    // A query parameter replaces a JSON property with the same name.
                    jsonObject.addProperty(name, value);
                    httpUrlBuilder.removeAllQueryParameters(name);
                }
                url = httpUrlBuilder.build(); //获取newUrl
                // A JSON-object or empty body is resent as UTF-8 JSON, whatever its original content
                // type.
                requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
            }
            requestBuilder.url(url).post(requestBody);
        }

        return chain.proceed(requestBuilder.build());
    }
}
