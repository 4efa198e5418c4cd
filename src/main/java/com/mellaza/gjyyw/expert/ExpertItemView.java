/*
 * Row view built in code that inflates the same adapter_expert_item layout as the list adapter
 * into itself. It fills those fields from an ExpertBean through setData. ExpertItemViewModel_
 * builds this view and calls setData and setClickListener on it.
 */
package com.mellaza.gjyyw.expert;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.home.ExpertBean;
import com.mellaza.gjyyw.utils.ImageLoader;

public class ExpertItemView extends LinearLayout {

  public ExpertItemView(Context context) {
    super(context);
    // Passing this as the root attaches the inflated row as a child of this LinearLayout, so the
    // findViewById calls in setData find its views.
    inflate(context, R.layout.adapter_expert_item, this);
  }

  public void setData(ExpertBean item) {
    ((TextView) findViewById(R.id.expertName)).setText(item.getName());
    ((TextView) findViewById(R.id.expertTitle)).setText(item.getTitle());
    ImageLoader.centerCrop((ImageView) findViewById(R.id.expertImage), item.getImage());
  }

  public void setClickListener(View.OnClickListener listener) {
    // Attaches the listener to the whole row, and a null argument removes it.
    setOnClickListener(listener);
  }
}
