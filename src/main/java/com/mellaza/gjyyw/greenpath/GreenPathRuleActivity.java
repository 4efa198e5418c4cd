/*
 * Shows the four production-standard categories of the green channel, and each opens a bundled PDF
 * in PdfViewerActivity under a matching title. The click methods are wired by Butter Knife through
 * the generated binding class, and the title bar's left action goes back.
 */
package com.mellaza.gjyyw.greenpath;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;

/**
 * 绿色通道评估规范
 */
public class GreenPathRuleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_greenpath_rule);
        // Binding must follow setContentView, because the generated binding looks up the four
        // clickable views in the inflated layout and throws if one is absent.
        ButterKnife.bind(this);

        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setTitle("评估规范");
        titlebar.setLeftActionAsBack(this);
    }


    @OnClick(R.id.shuichanlei)
    public void toShuichanlei() {
        // The path is relative to the app's assets folder, since PdfViewerActivity loads it with
        // fromAsset.
        PdfViewerActivity.start(this, "孕婴食品绿色通道产品生产标准-水产类", "doc/shuichanlei.pdf");
    }

    @OnClick(R.id.zhongzhilei)
    public void toZhongzhilei() {
        PdfViewerActivity.start(this, "孕婴食品绿色通道产品生产标准-种植类", "doc/zhongzhilei.pdf");
    }

    @OnClick(R.id.yangzhilei)
    public void toYangzhilei() {
        PdfViewerActivity.start(this, "孕婴食品绿色通道产品生产标准-养殖类", "doc/yangzhilei.pdf");
    }

    @OnClick(R.id.jiagonglei)
    public void toJiagonglei() {
        PdfViewerActivity.start(this, "孕婴食品绿色通道产品生产标准-加工类", "doc/jiagonglei.pdf");
    }
}
