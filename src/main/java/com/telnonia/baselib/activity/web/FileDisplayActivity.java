package com.telnonia.baselib.activity.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 文档查看: Word documents linked from a web page. The web view cannot show them, so the page
 * names the document and a tap hands it to an app that can.
 */
public class FileDisplayActivity extends AppCompatActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String name = TextUtils.isEmpty(title) ? Uri.parse(url).getLastPathSegment() : title;
        setTitle(name);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setText(name + "\n\n点击用其他应用打开");
        view.setOnClickListener(v -> {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (open.resolveActivity(getPackageManager()) != null) startActivity(open);
        });
        setContentView(view);
    }
}
