/*
 * Detail screen for one WyhBean. It shows the bean's name, description and two images, plus two
 * text buttons that open WyhDetailActivity on its first or second tab. The bean comes from the
 * "wyh" extra set by start. It is kept in item so the click handlers can pass it on.
 */
package com.mellaza.gjyyw.wyh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.utils.ImageLoader;

public class WyhActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.image1)
    ImageView imageView1;
    @BindView(R.id.image2)
    ImageView imageView2;
    @BindView(R.id.lishidanwei)
    TextView lishidanwei;
    @BindView(R.id.huiyuandanwei)
    TextView huiyuandanwei;

    private WyhBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated ids in it.
        setContentView(R.layout.act_wyh_main);
        ButterKnife.bind(this);
        // The title bar id comes from a different R class than the bound views.
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setTitle("详情");
        titlebar.setLeftActionAsBack(this);

        item = (WyhBean) getIntent().getSerializableExtra("wyh");

        name.setText(item.getName());
        desc.setText(item.getDesc());
        // getImage1 and getImage2 return paths already prefixed with WyhBean's host, or null or
        // empty as stored.
        ImageLoader.centerInside(imageView1, item.getImage1());
        ImageLoader.centerInside(imageView2, item.getImage2());
    }

    @OnClick(R.id.lishidanwei)
    public void lishidanwei() {
        // Index 0 opens the first tab and index 1 the second; both pass the same bean's id.
        WyhDetailActivity.start(this, item, 0);
    }

    @OnClick(R.id.huiyuandanwei)
    public void huiyuandanwei() {
        WyhDetailActivity.start(this, item, 1);
    }

    public static void start(Activity activity, WyhBean item) {
        // A null item means nothing is launched and the caller is not told.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(activity, WyhActivity.class);
        intent.putExtra("wyh", item);
        activity.startActivity(intent);
    }
}
